// Stand-in for the Bukkit server API (stubs/): the entity types the plug-in, its YAML files (shopkeeper skins) and the stand-in server name, each with its class (a plain LivingEntity when the plug-in never casts to one).
package org.bukkit.entity;

/**
 * Only these types exist here, so valueOf with any other Bukkit type name throws.
 */
public enum EntityType {
	ARMOR_STAND(ArmorStand.class),
	ARROW(Arrow.class),
	BAT(Bat.class),
	BLAZE(LivingEntity.class),
	DROPPED_ITEM(Item.class),
	ENDER_DRAGON(EnderDragon.class),
	FALLING_BLOCK(FallingBlock.class),
	FIREWORK(Firework.class),
	HORSE(Horse.class),
	LIGHTNING(LightningStrike.class),
	PLAYER(Player.class),
	SHEEP(Sheep.class),
	SKELETON(LivingEntity.class),
	SQUID(Squid.class),
	VILLAGER(LivingEntity.class),
	WITCH(LivingEntity.class),
	WITHER(Wither.class);

	private final Class<? extends Entity> entityClass;

	EntityType(Class<? extends Entity> entityClass) {
		this.entityClass = entityClass;
	}

	/** Stand-in server side (not Bukkit API): a new entity of this type, not yet in a world (a player one is an NPC body). */
	public Entity create() {
		if (entityClass == Player.class) {
			return new Player("");
		}
		if (entityClass == LivingEntity.class) {
			return new LivingEntity(this);
		}
		try {
			return entityClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot make a " + this, e);
		}
	}
}
