// Stand-in for Minecraft's Item: the members the mod overrides or calls, with the host's defaults.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>{
	static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
	private String unlocalizedName;
	private int maxStackSize = 64;
	private CreativeTabs tabToDisplayOn;

	public static Item getItemFromBlock(Block block){
		return BLOCK_TO_ITEM.get(block);
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String name){
		unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_77658_a(){
		return "item." + unlocalizedName;
	}

	/** getUnlocalizedName(ItemStack) */
	public String func_77667_c(ItemStack stack){
		return func_77658_a();
	}

	/** setMaxStackSize */
	public Item func_77625_d(int size){
		maxStackSize = size;
		return this;
	}

	/** setCreativeTab */
	public Item func_77637_a(CreativeTabs tab){
		tabToDisplayOn = tab;
		return this;
	}

	public CreativeTabs getCreativeTab(){
		return tabToDisplayOn;
	}

	public CreativeTabs[] getCreativeTabs(){
		return new CreativeTabs[]{getCreativeTab()};
	}

	/** getSubItems: one stack when the item is in that tab */
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items){
		for(CreativeTabs t : getCreativeTabs())
			if(t == tab)
				items.add(new ItemStack(this));
	}

	/** onItemUse */
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
		return EnumActionResult.PASS;
	}

	/** A rendering property (held like a tool); the host's default is false. */
	public boolean func_82788_x(){
		return false;
	}

	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt){
		return null;
	}

	public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player){
		return false;
	}

	/** Called before a block is broken with this item; true cancels the break. */
	public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player){
		return false;
	}
}
