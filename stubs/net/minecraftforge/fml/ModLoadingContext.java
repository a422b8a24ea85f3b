// Forge stand-in: loads a @Mod class as FML does.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoadingContext {

    private static final ModLoadingContext CONTEXT = new ModLoadingContext();

    public final Map<String, ForgeConfigSpec> configs = new HashMap<>();
    private String modId;

    public static ModLoadingContext get() { return CONTEXT; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(modId + "-" + type.name().toLowerCase() + ".toml", spec);
    }

    public static IEventBus load(Class<?> mod) throws ReflectiveOperationException {
        CONTEXT.modId = mod.getAnnotation(Mod.class).value();
        mod.getConstructor().newInstance();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // One RegisterEvent here; FML posts one for each registry.
        bus.post(new RegisterEvent());
        return bus;
    }
}
