// Stand-in for Minecraft's player: held items, sneaking, facing, chat, open GUI, and the host's handling of its clicks on blocks.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer{
	private final World world;
	private final Map<EnumHand, ItemStack> held = new EnumMap<>(EnumHand.class);
	private boolean sneaking;
	private EnumFacing facing = EnumFacing.NORTH;
	/** What the player was told, in order. */
	public final List<ITextComponent> messages = new ArrayList<>();
	/** What the last openGui got: a server element in a server world, a client element in a client world. */
	public Object openContainer;

	public EntityPlayer(World world){
		this.world = world;
	}

	public void setHeldItem(EnumHand hand, ItemStack stack){
		held.put(hand, stack);
	}

	/** getHeldItem */
	public ItemStack func_184586_b(EnumHand hand){
		return held.getOrDefault(hand, ItemStack.EMPTY);
	}

	/** getActiveHand */
	public EnumHand func_184600_cs(){
		return EnumHand.MAIN_HAND;
	}

	public void setSneaking(boolean sneaking){
		this.sneaking = sneaking;
	}

	/** isSneaking */
	public boolean func_70093_af(){
		return sneaking;
	}

	public void setHorizontalFacing(EnumFacing facing){
		this.facing = facing;
	}

	/** getHorizontalFacing */
	public EnumFacing func_174811_aO(){
		return facing;
	}

	/** getEntityWorld */
	public World func_130014_f_(){
		return world;
	}

	/** sendMessage */
	public void func_145747_a(ITextComponent text){
		messages.add(text);
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z){
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if(handler != null)
			openContainer = world.field_72995_K ? handler.getClientGuiElement(id, this, world, x, y, z) : handler.getServerGuiElement(id, this, world, x, y, z);
	}

	/** A right click on a block face: the block may take it (unless sneaking and the item does not let it through), else the held item is used on it. */
	public EnumActionResult rightClickBlock(BlockPos pos, EnumFacing side, EnumHand hand){
		ItemStack stack = func_184586_b(hand);
		IBlockState state = world.func_180495_p(pos);
		boolean bypass = stack.isEmpty() || stack.func_77973_b().doesSneakBypassUse(stack, world, pos, this);
		if((!sneaking || bypass) && state.func_177230_c().func_180639_a(world, pos, state, this, hand, side, 0.5f, 0.5f, 0.5f))
			return EnumActionResult.SUCCESS;
		return stack.isEmpty() ? EnumActionResult.PASS : stack.func_77973_b().func_180614_a(this, world, pos, hand, side, 0.5f, 0.5f, 0.5f);
	}

	/** A left click that breaks the block, unless the held item's onBlockStartBreak cancels it, then harvests it with the state and tile it had; true when broken. */
	public boolean breakBlock(BlockPos pos){
		ItemStack stack = func_184586_b(EnumHand.MAIN_HAND);
		if(!stack.isEmpty() && stack.func_77973_b().onBlockStartBreak(stack, pos, this))
			return false;
		IBlockState state = world.func_180495_p(pos);
		TileEntity te = world.func_175625_s(pos);
		world.func_175656_a(pos, Blocks.AIR.func_176223_P());
		state.func_177230_c().func_180657_a(world, this, pos, state, te, stack);
		return true;
	}
}
