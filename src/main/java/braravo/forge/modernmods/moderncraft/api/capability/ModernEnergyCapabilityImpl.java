/*
 * Holds one energy buffer, stored, against a fixed capacity; the net reference is only kept for
 * getParent and setParent. addEnergy and removeEnergy clamp real transfers so that stored stays
 * within 0 and capacity. For non-negative amounts their simulate modes return the same amount a
 * real call would, without changing anything.
 */
package braravo.forge.modernmods.moderncraft.api.capability;

import braravo.forge.modernmods.moderncraft.api.ModernEnergyNet;

/**
 * An implementation of the energy sink
 * 
 */
public class ModernEnergyCapabilityImpl implements IModernEnergyCapability{
	protected ModernEnergyNet net;
	protected double stored=0.0;
	protected double capacity;
	public ModernEnergyCapabilityImpl(int cap){
		this.capacity=cap;
	}
	@Override
	public ModernEnergyNet getParent(){
		return net;
	}
	@Override
	public void setParent(ModernEnergyNet to){
		net=to;
	}
	/**
	 * Example with capacity 100 and stored 80: adding 30 for real takes the else branch, sets
	 * stored to 100 and returns 20, and a simulated add returns min(20, 30) = 20 as well.
	 */
	@Override
	public double addEnergy(double val, boolean doAdd){
		if(!doAdd){
			return Math.min(capacity - stored, val);
		}else if(stored + val <= capacity){
			stored += val;
			return val;
		}else{
			double accepted = capacity - stored;
			stored = capacity;
			return accepted;
		}
	}
	/**
	 * Example with stored 5: removing 8 for real drains stored to 0 and returns 5, while removing
	 * 3 leaves 2 and returns 3.
	 */
	@Override
	public double removeEnergy(double val, boolean doRemove){
		if(!doRemove){
			return Math.min(stored,val); //subtract as much as possible
		}else if(stored-val>=0){
			stored-=val; //can easily subtract exactly the required amount
			return val;
		}else{
			double removed=stored; //subtract as much as possible
			stored=0;
			return removed;
		}
	}
	@Override
	public double getEnergy(){
		return stored;
	}
	@Override
	public double getEnergyCapacity(){
		return capacity;
	}
	/**
	 * Sets stored directly with no clamping against 0 or capacity; ModernEnergyCapabilityStorage
	 * calls this when loading.
	 */
	@Override
	public void setEnergy(double energy){
		stored=energy;
	}
	/**
	 * Both checks depend on stored alone, so a full buffer refuses input and an empty one refuses
	 * output.
	 */
	@Override
	public boolean canReceiveEnergy(){
		return stored < capacity;
	}
	@Override
	public boolean canProvideEnergy(){
		return stored > 0;
	}
	@Override
	public boolean canConnect(IModernEnergyCapability to){
		return true;
	}
}
