/*
 * Runs one-off celebration effects for a single player. Each static entry point spawns entities or
 * changes blocks, and nearly every one then schedules a repeating BukkitRunnable that drives the
 * effect and watches for its end. Texts, switches and world lists come from the "VictoryDances"
 * configuration that ServerManager returns. The loops share per-player state in MinigamesAddons'
 * static maps. A false entry in can_run_dance is the stop signal, and the loop restores that entry
 * to true ten ticks later. When Settings.StopDanceWhenWorldChange is on and the player leaves the
 * start world, the loop also sets is_in_countdown to false.
 */
package me.soltato.minigamesaddons.Cosmetics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.HeadManager;
import me.soltato.minigamesaddons.Utils.ItemManager;
import me.soltato.minigamesaddons.Utils.NMS;
import me.soltato.minigamesaddons.Utils.ParticleEffect;
import me.soltato.minigamesaddons.Utils.ServerManager;
import me.soltato.minigamesaddons.Utils.UsefulUntil;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wither;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * The class holds only static methods and no instance state. Each call builds its own closure of
 * final locals, and its scheduled task reads and updates them between ticks. Counters are
 * one-element arrays because locals captured by an anonymous class must be effectively final.
 */
public class VictoryDance {
	/**
	 * Spawns a wither at the player, puts the player on it and steers it every tick toward where
	 * the player looks. The loop ends when the player leaves the wither, when the wither has no
	 * passenger, when the flag turns false, or when the player changes world with the stop setting
	 * on. All of these except the no-passenger case schedule can_run_dance back to true.
	 */
	public static void runWitherRider(final Player player){
        final Wither wither = (Wither) player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.WITHER);
        wither.setMaxHealth(20.0D);
        wither.setPassenger(player);
        final FileConfiguration fileConfiguration = ServerManager.getConfiguration("VictoryDances");
        // Color codes written with '&' are translated first and {player} is replaced afterwards,
        // so any '&' codes inside a player name stay as literal text.
        wither.setCustomName(ChatColor.translateAlternateColorCodes('&', fileConfiguration.getString("WitherRider.WitherName")).replace("{player}", player.getName()));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', fileConfiguration.getString("WitherRider.RidingTips1")));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', fileConfiguration.getString("WitherRider.RidingTips2")));
        final World world = player.getWorld();
        new BukkitRunnable() {
            @Override
            public void run() {
                // This is recomputed on every tick. The look direction, scaled to length 0.5,
                // gives a velocity of half a block per tick, which is about ten blocks a second at
                // 20 ticks per second.
                final Vector direction = player.getEyeLocation().clone().getDirection().
                        normalize().multiply(0.5D);
                wither.setVelocity(direction);
                // The current world is compared with the world captured when the dance started.
                // The branch acts only when Settings.StopDanceWhenWorldChange is true.
                if(!player.getWorld().equals(world)&& fileConfiguration.getBoolean("Settings.StopDanceWhenWorldChange")){
                    wither.remove();
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',fileConfiguration.getString("Settings.MessageWhenStop")));
                    // cancel() only prevents future runs of the task. The checks below this one
                    // still execute during the current run.
                    this.cancel();
                    // Across these dances, is_in_countdown is written only in the world-change
                    // branches.
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                // getVehicle returns null or another entity once the player dismounts, so any
                // dismount removes the wither.
                if(player.getVehicle() != wither){
                    wither.remove();
                    this.cancel();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                // This branch handles a wither left without a rider. Unlike the branches around
                // it, it does not schedule the flag reset.
                if(wither.getPassenger() == null){
                    wither.remove();
                    this.cancel();
                }
                // can_run_dance must already hold an entry for the player, because the Boolean is
                // unboxed here. A false value written by other code is how the dance is stopped
                // from outside this task.
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    wither.remove();
                    // The flag stays false for ten ticks before being reset to true. Any other
                    // task polling it during that window still sees the stop signal.
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,1L,1L);
    }

    /**
     * Places an anvil block every tick at a random spot in a 100 by 100 square centred on the
     * player's start position, 50 blocks above it. The task has no end of its own. It stops only
     * on a world change with the stop setting on, or when can_run_dance turns false.
     */
    public static void runAnvilRain(final Player player){
        // This Location is mutated in place on every tick. Only X and Z change after its Y is
        // raised once below.
        final Location location = player.getLocation();
        final Double x = location.getX();
        final Double y = location.getY();
        final Double z = location.getZ();
        // The bounds are fixed from the start position. For a player at x=100, z=-20, X falls in
        // [50,150) and Z in [-70,30), because nextDouble excludes the upper bound.
        final Double maxX = x + 50;
        final Double minX = x - 50;
        final Double maxZ = z + 50;
        final Double minZ = z - 50;
        // Y is set only once, so every anvil goes at the same height, 50 blocks above where the
        // player stood.
        location.setY(y + 50);
        final FileConfiguration fileConfiguration = ServerManager.getConfiguration("VictoryDances");
        NMS.sendTitle(player,ChatColor.translateAlternateColorCodes('&',fileConfiguration.getString("AnvilRain.Title")), " " ,10,20,10);
        final World world = player.getWorld();
        new BukkitRunnable() {
            @Override
            public void run() {
                double newX = ThreadLocalRandom.current().nextDouble(minX, maxX);
                double newZ = ThreadLocalRandom.current().nextDouble(minZ, maxZ);
                location.setX(newX);
                location.setZ(newZ);
                // The block is placed in the player's current world at coordinates taken from the
                // start position. After a world change with the stop setting off, anvils therefore
                // appear in the new world.
                player.getWorld().getBlockAt(location).setType(Material.ANVIL);
                if(!player.getWorld().equals(world)&&fileConfiguration.getBoolean("Settings.StopDanceWhenWorldChange")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',fileConfiguration.getString("Settings.MessageWhenStop")));
                    this.cancel();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                // This stop path restores the flag but leaves every anvil already placed in the
                // world.
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,1L,1L);
    }

    /**
     * Winds the player's world clock forward 500 ticks of game time on every server tick for 301
     * runs, then sets the time to 1000. Each of the three stop branches sets the current world's
     * time to 1000 before cancelling.
     */
    public static void runTimeShift(final Player player){
        final FileConfiguration file = ServerManager.getConfiguration("VictoryDances");
        // time holds the next value to apply and t counts the runs. Both live in one-element
        // arrays so the task can update them.
        final Long[] time = {0L};
        final int[] t = {0};
        NMS.sendTitle(player, ChatColor.translateAlternateColorCodes('&',file.getString("TimeShift.Title")), ChatColor.translateAlternateColorCodes('&',file.getString("TimeShift.SubTitle")), 5, 50, 5);
        final World world = player.getWorld();
        new BukkitRunnable(){
            @Override
            public void run() {
                // Run n sets the time to 500 × (n − 1) and leaves t at n. The first run sets 0,
                // and the 301st run sets 150000 and then meets t > 300.
                player.getWorld().setTime(time[0]);
                time[0] += 500L;
                t[0] = t[0] + 1;
                if(!player.getWorld().equals(world)&&file.getBoolean("Settings.StopDanceWhenWorldChange")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Settings.MessageWhenStop")));
                    player.getWorld().setTime(1000L);
                    this.cancel();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                // This branch fires after the 301st run, or on any world change whatever the stop
                // setting says. With the setting on, both this branch and the one above run in the
                // same tick.
                if(t[0] > 300 || !player.getWorld().equals(world)){
                    player.getWorld().setTime(1000L);
                    this.cancel();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    player.getWorld().setTime(1000L);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,0L,1L);
    }

    /**
     * Spawns a tamed, saddled horse owned by the player and puts the player on it. There is no
     * steering loop, so the player rides it as an ordinary horse. The watch task is scheduled only
     * when YeeHaw.ClearHorse is true. Otherwise the horse remains after the dance and this method
     * writes no shared flags.
     */
    public static void runYeeHaw(final Player player){
        final Horse horse = (Horse) player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.HORSE);
        // Taming the horse and setting its owner let the player ride it at once. The saddle makes
        // it controllable.
        horse.setTamed(true);
        horse.setOwner(player);
        ItemStack saddle = new ItemStack(Material.SADDLE);
        horse.getInventory().setSaddle(saddle);
        horse.setPassenger(player);
        final FileConfiguration file = ServerManager.getConfiguration("VictoryDances");
        final World world = player.getWorld();
        if(file.getBoolean("YeeHaw.ClearHorse")){
            new BukkitRunnable(){
                @Override
                public void run() {
                    if(!player.getWorld().equals(world)&&file.getBoolean("Settings.StopDanceWhenWorldChange")){
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Settings.MessageWhenStop")));
                        this.cancel();
                        MinigamesAddons.is_in_countdown.put(player, false);
                        new BukkitRunnable(){
                            @Override
                            public void run() {
                                MinigamesAddons.can_run_dance.put(player,true);
                            }
                        }.runTaskLater(MinigamesAddons.plugin, 10L);
                    }
                    // With ClearHorse on, dismounting removes the horse and sets the dance flag
                    // back to true ten ticks later.
                    if(player.getVehicle() != horse){
                        horse.remove();
                        this.cancel();
                        new BukkitRunnable(){
                            @Override
                            public void run() {
                                MinigamesAddons.can_run_dance.put(player,true);
                            }
                        }.runTaskLater(MinigamesAddons.plugin, 10L);
                    }
                    if(!MinigamesAddons.can_run_dance.get(player)){
                        this.cancel();
                        horse.remove();
                        new BukkitRunnable(){
                            @Override
                            public void run() {
                                MinigamesAddons.can_run_dance.put(player,true);
                            }
                        }.runTaskLater(MinigamesAddons.plugin, 10L);
                    }
                }
            }.runTaskTimer(MinigamesAddons.plugin,1L,1L);
        }
    }

    /**
     * Builds a stack of an invisible bat carrying a sheep carrying the player. Every
     * WarSheep.SpeedInTicks ticks, it recolours the sheep, pushes the bat along the player's look
     * direction and clears blocks around the player with an explosion effect. Block clearing is
     * limited to the listed worlds when WarSheep.BlockBreak.WorldWhiteList is true.
     */
    public static void runWarSheep(final Player player){
        final FileConfiguration fileConfiguration = ServerManager.getConfiguration("VictoryDances");
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', fileConfiguration.getString("WarSheep.RidingTip")));
        final Sheep sheep = (Sheep) player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.SHEEP);
        final Bat bat = (Bat) player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.BAT);
        // The duration is in ticks: 19999980 / 20 = 999999 seconds, about 278 hours.
        bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,19999980,1));
        // The bat is the entity that flies and is steered, and the sheep only rides it. That is
        // why velocity is applied to the bat and not to the sheep.
        bat.setPassenger(sheep);
        sheep.setPassenger(player);
        sheep.setTarget(player);
        final List<String> colors = new ArrayList<>();
        // Each name is passed to DyeColor.valueOf on some run, so it must match a DyeColor
        // constant. An unknown name would make valueOf throw IllegalArgumentException.
        String[] color = new String[]{"BLACK","BROWN","CYAN","GRAY","GREEN","LIGHT_BLUE","LIME","MAGENTA","ORANGE","PINK","PURPLE",
                "RED","SILVER","WHITE","YELLOW"};
        for (String temp:color) {
            colors.add(temp);
        }
        final int[] t = {0};
        // The period is read once here, so it stays fixed for the whole ride. It sets how often
        // the colour change, steering and block clearing happen.
        final Long tick = fileConfiguration.getLong("WarSheep.SpeedInTicks");
        final boolean whitelist = fileConfiguration.getBoolean("WarSheep.BlockBreak.WorldWhiteList");
        final List<String> whitelists = fileConfiguration.getStringList("WarSheep.BlockBreak.Worlds");
        final World world = player.getWorld();
        new BukkitRunnable(){
            @Override
            public void run() {
                // t walks through indexes 0 to 14 of the 15 names and is reset to 0 once it
                // reaches 15. The first run uses BLACK, the fifteenth YELLOW, and the sixteenth
                // BLACK again.
                sheep.setColor(DyeColor.valueOf(colors.get(t[0])));
                t[0] = t[0] + 1;
                if(t[0] == color.length){
                    t[0] = 0;
                }
                final Vector direction = player.getEyeLocation().clone().getDirection().
                        normalize().multiply(0.5D);
                bat.setVelocity(direction);
                if(!player.getWorld().equals(world)&&fileConfiguration.getBoolean("Settings.StopDanceWhenWorldChange")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',fileConfiguration.getString("Settings.MessageWhenStop")));
                    this.cancel();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                // Dismounting ends the ride at once. Both mounts are removed and can_run_dance is
                // set to true immediately, rather than after the usual ten-tick delay.
                if(player.getVehicle() != sheep){
                    sheep.remove();
                    bat.remove();
                    MinigamesAddons.can_run_dance.put(player,true);
                    this.cancel();
                }
                // The switch and the world list were read at the start, but the world name is
                // checked on every run. Moving between listed and unlisted worlds therefore turns
                // block clearing on and off mid-ride.
                if(whitelist){
                    if(whitelists.contains(player.getWorld().getName())){
                        // Every block that UsefulUntil returns for radius 5 around the player
                        // becomes air, with no check of its type.
                        List<Block> blocks = UsefulUntil.getBlocksInRadius(player.getLocation(), 5, false);
                        for (Block block:blocks) {
                            block.setType(Material.AIR);
                        }
                        // The particle burst is shown at the bat, which carries the sheep and the
                        // player. The sound name comes from the plugin's main config rather than
                        // the VictoryDances file. A name that is not a Sound constant makes
                        // valueOf throw.
                        ParticleEffect.EXPLOSION_LARGE.display(0.0F, 0.0F, 0.0F, 0.01F, 50, bat.getLocation(), 200.0D);
                        player.playSound(player.getLocation(), Sound.valueOf(MinigamesAddons.plugin.getConfig().getString("Sounds.Explosion")),1.0F,1.0F);
                        // The stop check is repeated inside each whitelist branch, so it runs
                        // whether or not the current world allows block breaking.
                        if(!MinigamesAddons.can_run_dance.get(player)){
                            this.cancel();
                            sheep.remove();
                            bat.remove();
                            new BukkitRunnable(){
                                @Override
                                public void run() {
                                    MinigamesAddons.can_run_dance.put(player,true);
                                }
                            }.runTaskLater(MinigamesAddons.plugin, 10L);
                        }
                    }else{
                        if(!MinigamesAddons.can_run_dance.get(player)){
                            this.cancel();
                            sheep.remove();
                            bat.remove();
                            new BukkitRunnable(){
                                @Override
                                public void run() {
                                    MinigamesAddons.can_run_dance.put(player,true);
                                }
                            }.runTaskLater(MinigamesAddons.plugin, 10L);
                        }
                    }
                }else{
                    List<Block> blocks = UsefulUntil.getBlocksInRadius(player.getLocation(), 5, false);
                    for (Block block:blocks) {
                        block.setType(Material.AIR);
                    }
                    ParticleEffect.EXPLOSION_LARGE.display(0.0F, 0.0F, 0.0F, 0.01F, 50, bat.getLocation(), 200.0D);
                    player.playSound(player.getLocation(), Sound.valueOf(MinigamesAddons.plugin.getConfig().getString("Sounds.Explosion")),1.0F,1.0F);
                    if(!MinigamesAddons.can_run_dance.get(player)){
                        this.cancel();
                        sheep.remove();
                        bat.remove();
                        new BukkitRunnable(){
                            @Override
                            public void run() {
                                MinigamesAddons.can_run_dance.put(player,true);
                            }
                        }.runTaskLater(MinigamesAddons.plugin, 10L);
                    }
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,1L,tick);
    }

    /**
     * Every 8 ticks, spawns an invisible bat carrying an invisible armor stand that wears the
     * configured skull, at a random point near the start position. Both new entities are appended
     * to the player's list in player_entities, so that list must already exist. A stop through
     * can_run_dance removes every entity in the list and installs a fresh empty list ten ticks
     * later.
     */
    public static void runFloatingLanterns(final Player player){
        final FileConfiguration fileConfiguration = ServerManager.getConfiguration("VictoryDances");
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', fileConfiguration.getString("FloatingLanterns.Tip")));
        final Location location = player.getLocation();
        final Double x = location.getX();
        final Double y = location.getY();
        final Double z = location.getZ();
        // Lanterns spawn within ±10 blocks on X and Z, and from 1 block below to 5 blocks above
        // the start height. For example, a start at y=64 gives Y in [63,69).
        final Double maxX = x + 10;
        final Double minX = x - 10;
        final Double maxZ = z + 10;
        final Double minZ = z - 10;
        final Double maxY = y + 5;
        final Double minY = y - 1;
        // The skull item is built once, and this same ItemStack is passed as the helmet of every
        // stand.
        final ItemStack head = HeadManager.getSkull(fileConfiguration.getString("FloatingLanterns.LanternTexture"));
        final World world = player.getWorld();
        new BukkitRunnable(){
            @Override
            public void run() {
                double newX = ThreadLocalRandom.current().nextDouble(minX, maxX);
                double newY = ThreadLocalRandom.current().nextDouble(minY, maxY);
                double newZ = ThreadLocalRandom.current().nextDouble(minZ, maxZ);
                // All three coordinates are overwritten on each run, so nothing from the previous
                // lantern's position carries over.
                location.setX(newX);
                location.setY(newY);
                location.setZ(newZ);
                // location.getWorld() is the start world, so lanterns keep appearing there even
                // after the player moves elsewhere.
                Bat bat = (Bat) location.getWorld().spawnEntity(location, EntityType.BAT);
                ArmorStand armorStand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
                bat.setPassenger(armorStand);
                bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,19999980,1));
                armorStand.setVisible(false);
                armorStand.setHelmet(head);
                // Registering both entities is what lets the stop branch remove them later. The
                // list grows by two every 8 ticks, which is five entities a second.
                MinigamesAddons.player_entities.get(player).add(bat);
                MinigamesAddons.player_entities.get(player).add(armorStand);

                if(!player.getWorld().equals(world)&&fileConfiguration.getBoolean("Settings.StopDanceWhenWorldChange")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',fileConfiguration.getString("Settings.MessageWhenStop")));
                    this.cancel();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    // The entities are removed now. The list itself is swapped for a new empty one
                    // only after ten ticks, together with the flag reset.
                    for (Entity entity: MinigamesAddons.player_entities.get(player)) {
                        entity.remove();
                    }
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                            List<Entity> entities = new ArrayList<>();
                            MinigamesAddons.player_entities.put(player,entities);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,1L,8L);
    }

    /**
     * Every 10 ticks, launches three fireworks at random locations within Fireworks.SpawnRadius of
     * the start position, all three in one colour that changes each run. On a stop through
     * can_run_dance, it removes the entities in the player's player_entities list and later resets
     * that list, the same cleanup the lantern dance uses.
     */
    public static void runFireWorks(final Player player){
        final FileConfiguration file = ServerManager.getConfiguration("VictoryDances");
        // The radius is read once and passed to getRandomLocation for every firework.
        final int radius = file.getInt("Fireworks.SpawnRadius");
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("Fireworks.Message")));
        final Location location = player.getLocation();
        final List<Color> colors = new ArrayList<>();
        Color[] color = new Color[]{Color.AQUA,Color.BLACK,Color.BLUE,Color.FUCHSIA,Color.GRAY,Color.GREEN,Color.LIME,Color.MAROON,
                Color.NAVY,Color.OLIVE,Color.ORANGE,Color.PURPLE,Color.RED,Color.SILVER,Color.TEAL,Color.WHITE,Color.YELLOW};
        for (Color temp:color) {
            colors.add(temp);
        }
        final int[] t = {0};
        final World world = player.getWorld();
        new BukkitRunnable(){
            @Override
            public void run() {
                // The index is advanced before it is used. The first run uses index 1 (BLACK), the
                // sixteenth uses index 16 (YELLOW), and the seventeenth wraps to 0 (AQUA). The 17
                // colours therefore repeat every 17 runs, which is 170 ticks.
                t[0] = t[0] + 1;
                if(t[0] == color.length){
                    t[0] = 0;
                }
                for (int i = 0; i < 3;i++) {
                    // location is the start position and is never changed, so every burst is
                    // centred there even if the player walks away.
                    Location newLocation = UsefulUntil.getRandomLocation(location, radius);
                    UsefulUntil.spawnFireworks(newLocation, 2, colors.get(t[0]));
                }

                if(!player.getWorld().equals(world)&&file.getBoolean("Settings.StopDanceWhenWorldChange")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Settings.MessageWhenStop")));
                    this.cancel();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    for (Entity entity: MinigamesAddons.player_entities.get(player)) {
                        entity.remove();
                    }
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                            List<Entity> entities = new ArrayList<>();
                            MinigamesAddons.player_entities.put(player,entities);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,1L,10L);
    }

    /**
     * Turns the held item's type to air, gives the player a named stick built by ItemManager, and
     * sets can_use_stick to true for other code to read. The task does nothing on each tick except
     * watch for a stop. When stopped, it turns can_use_stick off and deletes every inventory item
     * whose display name matches the configured stick name.
     */
    public static void runToyStick(final Player player){
        final FileConfiguration file = ServerManager.getConfiguration("VictoryDances");
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("ToyStick.Message")));
        List<String> lore = file.getStringList("ToyStick.Item.Lore");
        final ItemStack stick = ItemManager.getItem(Material.STICK, 1, 0,file.getString("ToyStick.Item.Name"), lore);
        // This changes the type of the held ItemStack to air rather than clearing the slot.
        player.getInventory().getItemInHand().setType(Material.AIR);
        player.getInventory().addItem(stick);
        MinigamesAddons.can_use_stick.put(player,true);
        final World world = player.getWorld();
        new BukkitRunnable(){
            @Override
            public void run() {
                if(!player.getWorld().equals(world)&&file.getBoolean("Settings.StopDanceWhenWorldChange")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Settings.MessageWhenStop")));
                    this.cancel();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    // On a world change, both flags are reset immediately instead of after ten
                    // ticks, and the sticks are removed in the same run.
                    MinigamesAddons.can_run_dance.put(player,true);
                    MinigamesAddons.can_use_stick.put(player,false);
                    // Slots 0 to 35 are the 36 storage slots of a player inventory, hotbar
                    // included. A stick is recognised only by its colour-translated display name,
                    // so any item renamed to the same text is removed too. An empty slot makes
                    // getItem return null, and the NullPointerException that follows is caught,
                    // which skips the slot.
                    for (int i = 0; i <= 35; i++) {
                        try {
                            if (player.getInventory().getItem(i).hasItemMeta() && player.getInventory().getItem(i).getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',file.getString("ToyStick.Item.Name")))) {
                                player.getInventory().clear(i);
                            }
                        } catch (NullPointerException ignored) {
                        }
                    }
                }
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            // On this path the flag reset, the can_use_stick reset and the stick
                            // removal all happen together, ten ticks after the stop.
                            MinigamesAddons.can_run_dance.put(player,true);
                            MinigamesAddons.can_use_stick.put(player,false);
                            for (int i = 0; i <= 35; i++) {
                                try {
                                    if (player.getInventory().getItem(i).hasItemMeta() && player.getInventory().getItem(i).getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',file.getString("ToyStick.Item.Name")))) {
                                        player.getInventory().clear(i);
                                    }
                                } catch (NullPointerException ignored) {
                                }
                            }
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,1L,1L);
    }

    /**
     * Once a second, turns every non-air block around the start position to ice, in a radius that
     * grows by 3 on each run, and plays the configured sound at a rising pitch. It has no end of
     * its own. It stops only on a world change with the stop setting on, or when can_run_dance
     * turns false.
     */
    public static void runColdSnap(final Player player){
        final FileConfiguration file = ServerManager.getConfiguration("VictoryDances");
        final int[] t = {0};
        final float[] pitch = {1.0F};
        final Location location = player.getLocation();
        final World world = player.getWorld();
        new BukkitRunnable(){
            @Override
            public void run() {
                // The radius is t, read before the increment: 0 on the first run, then 3, 6 and 9.
                // By the fifth run, about four seconds in, blocks within 12 are frozen.
                List<Block> blocks = UsefulUntil.getBlocksInRadius(location,t[0],false);
                for (Block block:blocks) {
                    // Air is skipped, so the effect only converts blocks that already exist and
                    // never fills open space.
                    if(!block.getType().equals(Material.AIR)){
                        block.setType(Material.ICE);
                    }
                }
                // Sound.valueOf throws IllegalArgumentException for a name that is not a Sound
                // constant. Catching it logs the bad name to the console and lets the ice keep
                // spreading.
                try{
                    player.playSound(player.getLocation(), Sound.valueOf(file.getString("ColdSnap.Sound")), 1.0F, pitch[0]);
                } catch (IllegalArgumentException e) {
                    MinigamesAddons.sendConsoleMsg("&4[MinigamesAddons] &cThere's no sound called &b{no}&c ! Please check your &bColdSnap sound config&c!".replace("{no}", file.getString("ColdSnap.Sound")));
                }
                // The pitch grows by 0.1 per run (1.0, 1.1, 1.2 and so on) and reaches about 2.0
                // on the eleventh run.
                pitch[0] += 0.1F;
                t[0] += 3;
                if(!player.getWorld().equals(world)&&file.getBoolean("Settings.StopDanceWhenWorldChange")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Settings.MessageWhenStop")));
                    this.cancel();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,1L,20L);
    }

    /**
     * Spawns an ender dragon carrying the player, plus an invisible armor stand stored in
     * fake_target and kept 20 blocks ahead of the player's eyes. Each tick, it clears blocks
     * within 15 of the dragon, subject to the DragonRider world whitelist, and moves the stand.
     * The loop ends on a dismount, a false can_run_dance or a world change with the stop setting
     * on, and each of these removes both entities.
     */
    public static void runDragonRider(final Player player){
        final FileConfiguration file = ServerManager.getConfiguration("VictoryDances");
        final EnderDragon dragon = (EnderDragon) player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.ENDER_DRAGON);
        dragon.setPassenger(player);
        // The CUSTOM_DRAGON and FAKE_TARGET metadata entries carry empty values, so only their
        // presence marks these entities.
        dragon.setMetadata("CUSTOM_DRAGON",new FixedMetadataValue(MinigamesAddons.plugin,""));
        // Here {player} is replaced before colour translation, the reverse of the order used for
        // the wither's name.
        dragon.setCustomName(ChatColor.translateAlternateColorCodes('&',file.getString("DragonRider.DragonName").replace("{player}", player.getName())));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("DragonRider.RidingTips1")));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("DragonRider.RidingTips2")));
        final ArmorStand armorStand = (ArmorStand) player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.ARMOR_STAND);
        armorStand.setMetadata("FAKE_TARGET",new FixedMetadataValue(MinigamesAddons.plugin,""));
        // The stand is also stored per player in fake_target. Each tick moves it by looking it up
        // in that map rather than through the local variable.
        MinigamesAddons.fake_target.put(player,armorStand);
        armorStand.setVisible(false);
        final World world = player.getWorld();
        new BukkitRunnable() {
            @Override
            public void run() {
                // Blocks are fetched on every tick even in worlds outside the whitelist. They are
                // only cleared where allowed.
                List<Block> blocks = UsefulUntil.getBlocksInRadius(dragon.getLocation(),15,false);
                // Unlike the sheep and skeleton-horse rides, this one reads the whitelist switch
                // and world list from the configuration again on every tick.
                if(file.getBoolean("DragonRider.BlockBreak.WorldWhiteList")){
                    List<String> worlds = file.getStringList("DragonRider.BlockBreak.Worlds");
                    if(worlds.contains(player.getWorld().getName())){
                        for (Block block:blocks) {
                            block.setType(Material.AIR);
                        }
                    }
                }else{
                    for (Block block:blocks) {
                        block.setType(Material.AIR);
                    }
                }
                // add() mutates and returns the Location it is called on, so original and
                // newLocation are the same object: the eye position plus the look direction scaled
                // to 20 blocks.
                final Location original = player.getEyeLocation();
                final Vector direction = player.getEyeLocation().clone().getDirection().
                        normalize().multiply(20);
                final Location newLocation = original.add(direction);
                MinigamesAddons.fake_target.get(player).teleport(newLocation);
                if(!player.getWorld().equals(world)&&file.getBoolean("Settings.StopDanceWhenWorldChange")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Settings.MessageWhenStop")));
                    this.cancel();
                    dragon.remove();
                    armorStand.remove();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                // A dismount removes both the dragon and the stand, and frees the dance flag ten
                // ticks later.
                if(player.getVehicle() != dragon){
                    dragon.remove();
                    armorStand.remove();
                    this.cancel();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    dragon.remove();
                    armorStand.remove();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,1L,1L);
    }

    /**
     * Puts the player on a skeleton horse that rides an invisible bat and steers the bat along the
     * player's look direction every tick. It also clears blocks around the player with an
     * explosion effect, limited to the listed worlds when DareDevil.BlockBreak.WorldWhiteList is
     * true. The loop ends on a world change with the stop setting on, a dismount, a horse without
     * a passenger, or a false can_run_dance, and each of these removes both the horse and the bat.
     */
    public static void runDareDevil(final Player player){
        final FileConfiguration file = ServerManager.getConfiguration("VictoryDances");
        final Horse horse = (Horse) player.getWorld().spawnEntity(player.getLocation(),EntityType.HORSE);
        // Only the variant is set. Unlike the YeeHaw horse, this one is not tamed or saddled, and
        // its movement comes from the bat's velocity, which is set on every tick.
        horse.setVariant(Horse.Variant.SKELETON_HORSE);
        horse.setPassenger(player);
        final Bat bat = (Bat) player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.BAT);
        bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,19999980,1));
        bat.setPassenger(horse);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("DareDevil.RidingTip")));
        final World world = player.getWorld();
        final boolean whitelist = file.getBoolean("DareDevil.BlockBreak.WorldWhiteList");
        final List<String> whitelists = file.getStringList("DareDevil.BlockBreak.Worlds");
        new BukkitRunnable(){
            @Override
            public void run() {
                // The bat moves half a block per tick along the look direction, about ten blocks a
                // second, the same speed as the wither and sheep rides.
                final Vector direction = player.getEyeLocation().clone().getDirection().normalize().multiply(0.5D);
                bat.setVelocity(direction);
                if(!player.getWorld().equals(world)&&file.getBoolean("Settings.StopDanceWhenWorldChange")){
                    horse.remove();
                    bat.remove();
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Settings.MessageWhenStop")));
                    this.cancel();
                    MinigamesAddons.is_in_countdown.put(player, false);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                // Block clearing runs on every tick here, not on a configurable period as in the
                // sheep ride, so the explosion sound and particles repeat 20 times a second.
                if(whitelist){
                    if(whitelists.contains(player.getWorld().getName())){
                        List<Block> blocks = UsefulUntil.getBlocksInRadius(player.getLocation(), 5, false);
                        for (Block block:blocks) {
                            block.setType(Material.AIR);
                        }
                        ParticleEffect.EXPLOSION_LARGE.display(0.0F, 0.0F, 0.0F, 0.01F, 50, bat.getLocation(), 200.0D);
                        player.playSound(player.getLocation(), Sound.valueOf(MinigamesAddons.plugin.getConfig().getString("Sounds.Explosion")),1.0F,1.0F);
                        if(!MinigamesAddons.can_run_dance.get(player)){
                            this.cancel();
                            horse.remove();
                            bat.remove();
                            new BukkitRunnable(){
                                @Override
                                public void run() {
                                    MinigamesAddons.can_run_dance.put(player,true);
                                }
                            }.runTaskLater(MinigamesAddons.plugin, 10L);
                        }
                    }else{
                        if(!MinigamesAddons.can_run_dance.get(player)){
                            this.cancel();
                            horse.remove();
                            bat.remove();
                            new BukkitRunnable(){
                                @Override
                                public void run() {
                                    MinigamesAddons.can_run_dance.put(player,true);
                                }
                            }.runTaskLater(MinigamesAddons.plugin, 10L);
                        }
                    }
                }else{
                    List<Block> blocks = UsefulUntil.getBlocksInRadius(player.getLocation(), 5, false);
                    for (Block block:blocks) {
                        block.setType(Material.AIR);
                    }
                    ParticleEffect.EXPLOSION_LARGE.display(0.0F, 0.0F, 0.0F, 0.01F, 50, bat.getLocation(), 200.0D);
                    player.playSound(player.getLocation(), Sound.valueOf(MinigamesAddons.plugin.getConfig().getString("Sounds.Explosion")),1.0F,1.0F);
                    if(!MinigamesAddons.can_run_dance.get(player)){
                        this.cancel();
                        horse.remove();
                        bat.remove();
                        new BukkitRunnable(){
                            @Override
                            public void run() {
                                MinigamesAddons.can_run_dance.put(player,true);
                            }
                        }.runTaskLater(MinigamesAddons.plugin, 10L);
                    }
                }
                // A dismount and a missing passenger both end the ride. Only the dismount branch
                // schedules the flag reset.
                if(player.getVehicle() != horse){
                    horse.remove();
                    bat.remove();
                    this.cancel();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
                if(horse.getPassenger() == null){
                    horse.remove();
                    bat.remove();
                    this.cancel();
                }
                if(!MinigamesAddons.can_run_dance.get(player)){
                    this.cancel();
                    horse.remove();
                    bat.remove();
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            MinigamesAddons.can_run_dance.put(player,true);
                        }
                    }.runTaskLater(MinigamesAddons.plugin, 10L);
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin, 1L, 1L);
    }
}
