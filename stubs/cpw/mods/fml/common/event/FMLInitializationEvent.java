// Stand-in for FML's initialization event (the host program is not to be had here).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
