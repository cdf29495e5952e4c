// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import java.util.List;
import net.minecraft.client.gui.LayeredDraw;

public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event {
    private final List<LayeredDraw.Layer> layers;

    public RegisterGuiLayersEvent(List<LayeredDraw.Layer> layers) { this.layers = layers; }

    public void registerAboveAll(net.minecraft.resources.ResourceLocation id, LayeredDraw.Layer layer) { layers.add(layer); }
}
