// Stand-in for Forge's lifecycle event FMLPostInitializationEvent.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent{
}
