package com.wellevo.slabs;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.world.level.GrassColor;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class SlabsClient {

    public static void init(IEventBus bus) {
        bus.addListener(SlabsClient::blocks);
        bus.addListener(SlabsClient::items);
    }

    /**
     * The grass slab takes the biome's grass colour, falling back to the
     * default grass colour when there is no world position.
     */
    private static void blocks(RegisterColorHandlersEvent.Block event) {
        // The tint index is ignored, so every tinted face gets the colour. get("grass_block")
        // relies on that entry existing in SLABS.
        event.register(
            (state, level, pos, tint) -> level != null && pos != null
                ? BiomeColors.m_108793_(level, pos)
                : GrassColor.m_276205_(),
            Slabs.SLABS.get("grass_block").get());
    }

    private static void items(RegisterColorHandlersEvent.Item event) {
        event.register(
            (stack, tint) -> GrassColor.m_46415_(0.5, 1.0),
            Slabs.SLABS.get("grass_block").get());
    }
}
