// Stand-in for Forge's lifecycle event FMLServerAboutToStartEvent.
package net.minecraftforge.fml.common.event;

public class FMLServerAboutToStartEvent{
}
