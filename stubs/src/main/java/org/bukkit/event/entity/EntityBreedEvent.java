// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityBreedEvent extends Event {
	private final LivingEntity child, mother, father, breeder;

	public EntityBreedEvent(LivingEntity child, LivingEntity mother, LivingEntity father, LivingEntity breeder) {
		this.child = child;
		this.mother = mother;
		this.father = father;
		this.breeder = breeder;
	}

	public LivingEntity getEntity() {
		return child;
	}

	public LivingEntity getMother() {
		return mother;
	}

	public LivingEntity getFather() {
		return father;
	}

	public LivingEntity getBreeder() {
		return breeder;
	}
}
