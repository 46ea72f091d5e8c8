// Stand-in for IC2's ContainerBase (the host program is not to be had here).
package ic2.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;

public abstract class ContainerBase<T extends IInventory> extends Container {
    public final T base;

    public ContainerBase(T base) {
        this.base = base;
    }

    /** The fields of base sent to the client; the list starts empty. */
    public List<String> getNetworkedFields() {
        return new ArrayList<>();
    }
}
