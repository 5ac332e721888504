// Stand-in for Minecraft's ItemStack: item, count, damage, and the capabilities its item gives it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ItemStack{
	public static final ItemStack EMPTY = new ItemStack((Item)null);
	private final Item item;
	private int count;
	private final int damage;
	private final ICapabilityProvider capabilities;

	public ItemStack(Block block, int count, int damage){
		this(Item.getItemFromBlock(block), count, damage);
	}

	public ItemStack(Item item){
		this(item, 1);
	}

	public ItemStack(Item item, int count){
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int damage){
		this.item = item;
		this.count = count;
		this.damage = damage;
		// Item capabilities only; Forge also gathers the ones attached by event.
		this.capabilities = item == null ? null : item.initCapabilities(this, null);
	}

	public boolean isEmpty(){
		return item == null || count <= 0;
	}

	/** getItem */
	public Item func_77973_b(){
		// Gives null for an empty stack, where Minecraft gives the air item.
		return item;
	}

	/** getItemDamage */
	public int func_77952_i(){
		return damage;
	}

	public int getCount(){
		return count;
	}

	/** setCount */
	public void func_190920_e(int count){
		this.count = count;
	}

	/** shrink */
	public void func_190918_g(int amount){
		this.count -= amount;
	}

	/** copy */
	public ItemStack func_77946_l(){
		// Capabilities start fresh here; Minecraft's copy carries their saved NBT over.
		return new ItemStack(item, count, damage);
	}

	public boolean hasCapability(Capability<?> capability, EnumFacing facing){
		return capabilities != null && capabilities.hasCapability(capability, facing);
	}

	public <T> T getCapability(Capability<T> capability, EnumFacing facing){
		return capabilities == null ? null : capabilities.getCapability(capability, facing);
	}

	@Override
	public String toString(){
		return count + "x" + (item == null ? "air" : item.func_77667_c(this)) + "@" + damage;
	}
}
