// Stand-in for Forge's lifecycle event FMLInitializationEvent.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent{
}
