/*
 * Holds named stacks for each material variant, one item per material kind with the metadata
 * selecting the metal. The fields stay null until initItems runs, which ModernCraftCore calls in
 * init after the ingot, dust and nugget items exist as static fields. Each field is a single
 * shared stack of one, so changing its count or tags changes it for every user.
 */
package braravo.forge.modernmods.moderncraft.core.item;

import braravo.forge.modernmods.moderncraft.core.ModernCraftCore;

import net.minecraft.item.ItemStack;

public class ModernItems{
	//list of items
	public static ItemStack ingotCopper;
	public static ItemStack ingotTin;
	public static ItemStack ingotSilver;
	public static ItemStack ingotLead;
	public static ItemStack ingotAluminium;
	public static ItemStack ingotNickel;
	public static ItemStack ingotZinc;
	public static ItemStack ingotBronze;
	public static ItemStack ingotBrass;
	public static ItemStack ingotSteel;
	public static ItemStack ingotElectrum;
	public static ItemStack ingotInvar;

	/**
	 * Dusts follow the ingot order for ids 0 to 11 and add iron, gold and coal, filling the 15
	 * variants of itemDust.
	 */
	public static ItemStack dustCopper;
	public static ItemStack dustTin;
	public static ItemStack dustSilver;
	public static ItemStack dustLead;
	public static ItemStack dustAluminium;
	public static ItemStack dustNickel;
	public static ItemStack dustZinc;
	public static ItemStack dustBronze;
	public static ItemStack dustBrass;
	public static ItemStack dustSteel;
	public static ItemStack dustElectrum;
	public static ItemStack dustInvar;
	public static ItemStack dustIron;
	public static ItemStack dustGold;
	public static ItemStack dustCoal;

	/**
	 * Nuggets reuse ids 0 to 11 and add iron at 12, the last of itemNugget's 13 variants.
	 */
	public static ItemStack nuggetCopper;
	public static ItemStack nuggetTin;
	public static ItemStack nuggetSilver;
	public static ItemStack nuggetLead;
	public static ItemStack nuggetAluminium;
	public static ItemStack nuggetNickel;
	public static ItemStack nuggetZinc;
	public static ItemStack nuggetBronze;
	public static ItemStack nuggetBrass;
	public static ItemStack nuggetSteel;
	public static ItemStack nuggetElectrum;
	public static ItemStack nuggetInvar;
	public static ItemStack nuggetIron;

	public static void initItems(){
		// Metadata follows the metal list by position, from copper at 0 to invar at 11, covering
		// the 12 variants of itemIngot; reordering these lines would point the fields at other
		// metals.
		ingotCopper = new ItemStack(ModernCraftCore.itemIngot, 1, 0);
		ingotTin = new ItemStack(ModernCraftCore.itemIngot, 1, 1);
		ingotSilver = new ItemStack(ModernCraftCore.itemIngot, 1, 2);
		ingotLead = new ItemStack(ModernCraftCore.itemIngot, 1, 3);
		ingotAluminium = new ItemStack(ModernCraftCore.itemIngot, 1, 4);
		ingotNickel = new ItemStack(ModernCraftCore.itemIngot, 1, 5);
		ingotZinc = new ItemStack(ModernCraftCore.itemIngot, 1, 6);
		ingotBronze = new ItemStack(ModernCraftCore.itemIngot, 1, 7);
		ingotBrass = new ItemStack(ModernCraftCore.itemIngot, 1, 8);
		ingotSteel = new ItemStack(ModernCraftCore.itemIngot, 1, 9);
		ingotElectrum = new ItemStack(ModernCraftCore.itemIngot, 1, 10);
		ingotInvar = new ItemStack(ModernCraftCore.itemIngot, 1, 11);

		dustCopper = new ItemStack(ModernCraftCore.itemDust, 1, 0);
		dustTin = new ItemStack(ModernCraftCore.itemDust, 1, 1);
		dustSilver = new ItemStack(ModernCraftCore.itemDust, 1, 2);
		dustLead = new ItemStack(ModernCraftCore.itemDust, 1, 3);
		dustAluminium = new ItemStack(ModernCraftCore.itemDust, 1, 4);
		dustNickel = new ItemStack(ModernCraftCore.itemDust, 1, 5);
		dustZinc = new ItemStack(ModernCraftCore.itemDust, 1, 6);
		dustBronze = new ItemStack(ModernCraftCore.itemDust, 1, 7);
		dustBrass = new ItemStack(ModernCraftCore.itemDust, 1, 8);
		dustSteel = new ItemStack(ModernCraftCore.itemDust, 1, 9);
		dustElectrum = new ItemStack(ModernCraftCore.itemDust, 1, 10);
		dustInvar = new ItemStack(ModernCraftCore.itemDust, 1, 11);
		// Ids 12 to 14 exist only for dust; ingots stop at 11.
		dustIron = new ItemStack(ModernCraftCore.itemDust, 1, 12);
		dustGold = new ItemStack(ModernCraftCore.itemDust, 1, 13);
		dustCoal = new ItemStack(ModernCraftCore.itemDust, 1, 14);

		nuggetCopper = new ItemStack(ModernCraftCore.itemNugget, 1, 0);
		nuggetTin = new ItemStack(ModernCraftCore.itemNugget, 1, 1);
		nuggetSilver = new ItemStack(ModernCraftCore.itemNugget, 1, 2);
		nuggetLead = new ItemStack(ModernCraftCore.itemNugget, 1, 3);
		nuggetAluminium = new ItemStack(ModernCraftCore.itemNugget, 1, 4);
		nuggetNickel = new ItemStack(ModernCraftCore.itemNugget, 1, 5);
		nuggetZinc = new ItemStack(ModernCraftCore.itemNugget, 1, 6);
		nuggetBronze = new ItemStack(ModernCraftCore.itemNugget, 1, 7);
		nuggetBrass = new ItemStack(ModernCraftCore.itemNugget, 1, 8);
		nuggetSteel = new ItemStack(ModernCraftCore.itemNugget, 1, 9);
		nuggetElectrum = new ItemStack(ModernCraftCore.itemNugget, 1, 10);
		nuggetInvar = new ItemStack(ModernCraftCore.itemNugget, 1, 11);
		// Iron is the last nugget id; there are no gold or coal nuggets.
		nuggetIron = new ItemStack(ModernCraftCore.itemNugget, 1, 12);
	}
}
