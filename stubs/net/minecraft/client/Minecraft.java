// Stand-in for the game's client: one instance, with the client's world while one is running.
package net.minecraft.client;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.world.World;

public class Minecraft{
	private static final Minecraft instance = new Minecraft();
	/** world: the client's world, null when none is running */
	public World field_71441_e;
	private final RenderItem renderItem = new RenderItem();

	/** getMinecraft */
	public static Minecraft func_71410_x(){
		return instance;
	}

	/** addScheduledTask: the stand-in's channel hands messages over on the game thread, where the game runs a task at once */
	public void func_152344_a(Runnable task){
		task.run();
	}

	/** getRenderItem */
	public RenderItem func_175599_af(){
		return renderItem;
	}
}
