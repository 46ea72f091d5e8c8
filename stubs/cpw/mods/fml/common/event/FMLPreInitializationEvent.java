// Stand-in for FML's pre-initialization event (the host program is not to be had here).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDirectory;

    public FMLPreInitializationEvent(File configDirectory) {
        this.configDirectory = configDirectory;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }
}
