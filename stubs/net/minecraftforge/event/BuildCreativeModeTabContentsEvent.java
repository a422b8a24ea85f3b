// Forge stand-in.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

public record BuildCreativeModeTabContentsEvent(String getTabKey, List<Object> entries) {

    public void accept(Supplier<?> entry) { entries.add(entry.get()); }
}
