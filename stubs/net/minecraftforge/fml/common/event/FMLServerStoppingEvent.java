// Stand-in for Forge's lifecycle event FMLServerStoppingEvent.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent{
}
