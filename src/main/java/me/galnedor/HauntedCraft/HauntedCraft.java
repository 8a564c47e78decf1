/*
 * Runs a Bukkit plugin that periodically plays configured tricks on players and offers an admin
 * command to inspect and control it. On enable it reads debug.yml (only if present), tricks.yml
 * and config.yml through YMLIO into fields on this class. It then schedules a TrickRunner that is
 * given this plugin instance. The command handler reads and changes the same fields (startRunning,
 * timeLock, weatherLock) and calls TrickRunner's static methods to list victims, show remaining
 * time or reset the session. Action and Rule classes are built directly: from tricks.yml through
 * readAction, or on demand from a command.
 */
package me.galnedor.HauntedCraft;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import me.galnedor.HauntedCraft.Action.Break;
import me.galnedor.HauntedCraft.Action.Broadcast;
import me.galnedor.HauntedCraft.Action.Burn;
import me.galnedor.HauntedCraft.Action.Disappear;
import me.galnedor.HauntedCraft.Action.Disposal;
import me.galnedor.HauntedCraft.Action.Drop;
import me.galnedor.HauntedCraft.Action.Explosion;
import me.galnedor.HauntedCraft.Action.Feed;
import me.galnedor.HauntedCraft.Action.Give;
import me.galnedor.HauntedCraft.Action.Heal;
import me.galnedor.HauntedCraft.Action.Hunger;
import me.galnedor.HauntedCraft.Action.Hurt;
import me.galnedor.HauntedCraft.Action.Kill;
import me.galnedor.HauntedCraft.Action.Place;
import me.galnedor.HauntedCraft.Action.Play;
import me.galnedor.HauntedCraft.Action.Potion;
import me.galnedor.HauntedCraft.Action.Replace;
import me.galnedor.HauntedCraft.Action.Say;
import me.galnedor.HauntedCraft.Action.Shuffle;
import me.galnedor.HauntedCraft.Action.Smite;
import me.galnedor.HauntedCraft.Action.Spawn;
import me.galnedor.HauntedCraft.Action.Take;
import me.galnedor.HauntedCraft.Action.Throw;
import me.galnedor.HauntedCraft.Action.TriggerRS;
import me.galnedor.HauntedCraft.Misc.Action;
import me.galnedor.HauntedCraft.Misc.ActionType;
import me.galnedor.HauntedCraft.Rule.Biome;
import me.galnedor.HauntedCraft.Rule.Chance;
import me.galnedor.HauntedCraft.Rule.EXPLevel;
import me.galnedor.HauntedCraft.Rule.GameMode;
import me.galnedor.HauntedCraft.Rule.Inventory;
import me.galnedor.HauntedCraft.Rule.Layer;
import me.galnedor.HauntedCraft.Rule.Light;
import me.galnedor.HauntedCraft.Rule.Period;
import me.galnedor.HauntedCraft.Rule.Time;
import me.galnedor.HauntedCraft.Rule.Weather;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

/**
 * Fields without an access modifier are package-private. Each default value is passed to YMLIO as
 * the fallback when its key is absent, so these values are the settings a fresh install starts
 * with.
 */
public class HauntedCraft extends JavaPlugin {
	/* Main */
	Logger log = Logger.getLogger("Minecraft");
	// Permission
	private Permission permission = null;

	// Config
	List<String> excludePlayer = new ArrayList<String>();
	/**
	 * World names from ExcludeWorlds. When the key is missing, two sample names are added before
	 * the list is read.
	 */
	List<String> excludeWorld = new ArrayList<String>();
	/**
	 * Filled by actionSaveLoad from tricks.yml. It is cleared and rebuilt only when the Action
	 * section has at least one key, so a missing or empty section keeps the previous list.
	 */
	List<Action> actionList = new ArrayList<Action>();
	/**
	 * Server ticks between TrickRunner runs, read from UpdatePeriod. It is used only when onEnable
	 * schedules the task, so a later reload updates this field but not the running period.
	 */
	long delay = 100L;
	int playerPerSession = 5;
	/**
	 * Kept as text in the form written in config.yml; this class never parses it.
	 */
	String sessionDuration = "1h";
	boolean multiTrick = true;
	/**
	 * Read from RunOnEnable at startup. After that, only the start, stop and reload subcommands
	 * change it.
	 */
	boolean startRunning = true;

	/* Debug Var */
	boolean debugMode = false;
	/**
	 * Both lock flags load from debug.yml when that file exists and flip with the debug time and
	 * debug weather subcommands. A toggle changes only this field; nothing here writes it back to
	 * the file.
	 */
	boolean timeLock = false;
	boolean weatherLock = false;

	/**
	 * Asks the Bukkit services manager for a registered Vault Permission provider and stores it in
	 * permission. Returns true only if a provider was obtained; otherwise permission stays as it
	 * was (null on first call).
	 */
	private boolean setupPermissions() {
		RegisteredServiceProvider<Permission> permissionProvider = this
				.getServer().getServicesManager()
				.getRegistration(Permission.class);
		if (permissionProvider != null)
			permission = permissionProvider.getProvider();
		if (permission != null)
			return true;
		return false;
	}

	/**
	 * Uses the Vault provider when one was found, otherwise Bukkit's own permission check.
	 * Operators pass even without the node.
	 */
	private boolean hasPermission(CommandSender sender, String node) {
		boolean perm = false;
		if (permission != null)
			perm = this.permission.has(sender, node);
		else
			perm = sender.hasPermission(node);
		// For example, a non-op without the node is refused, an op without the node is allowed,
		// and anyone with the node is allowed.
		if (!perm && !sender.isOp())
			return false;
		return true;
	}

	/**
	 * Each get passes the current field as the fallback, so a missing key keeps the in-memory
	 * value. The save argument goes only to setForceSave; save() is then called on every
	 * successful read.
	 */
	private void debugSaveLoad(boolean save) {
		YMLIO yml;
		try {
			yml = new YMLIO(new File(this.getDataFolder(), "debug.yml"));
			yml.setForceSave(save);

			this.timeLock = yml.get("HauntedCraft.TimeLock", this.timeLock);
			this.weatherLock = yml.get("HauntedCraft.WeatherLock",
					this.weatherLock);

			yml.save();
		} catch (FileNotFoundException e) {
			log.info("Error occurred while save/load debug file:");
			e.printStackTrace();
		} catch (IOException e) {
			log.info("Error occurred while save/load debug file:");
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			log.info("Error occurred while save/load debug file:");
			e.printStackTrace();
		}
	}

	private void configSaveLoad(boolean save) {
		YMLIO yml;
		try {
			// Settings are read in a fixed order. An exception part-way through leaves the later
			// fields at their previous values.
			yml = new YMLIO(new File(this.getDataFolder(), "config.yml"));
			yml.setForceSave(save);

			this.delay = yml.get("HauntedCraft.UpdatePeriod", this.delay);
			this.sessionDuration = yml.get("HauntedCraft.SessionDuration",
					this.sessionDuration);
			this.playerPerSession = yml.get("HauntedCraft.PlayerPerSession",
					this.playerPerSession);
			this.multiTrick = yml.get("HauntedCraft.MultiTrick",
					this.multiTrick);
			this.startRunning = yml.get("HauntedCraft.RunOnEnable",
					this.startRunning);

			// Sample names are appended only when the key is absent, so the list handed over as
			// the fallback holds them. For example, a fresh config ends up with the two
			// placeholder player names.
			if (!yml.contains("HauntedCraft.ExcludePlayers")) {
				this.excludePlayer.add("notch");
				this.excludePlayer.add("someplayer");
			}
			// The field is replaced by the list YMLIO returns rather than merged with the old one.
			this.excludePlayer = yml.getStringList(
					"HauntedCraft.ExcludePlayers", this.excludePlayer);
			if (!yml.contains("HauntedCraft.ExcludeWorlds")) {
				this.excludeWorld.add("ThisWorld");
				this.excludeWorld.add("ThisWorld_nether");
			}
			this.excludeWorld = yml.getStringList(
					"HauntedCraft.ExcludeWorlds", this.excludeWorld);

			yml.save();
		} catch (FileNotFoundException e) {
			log.info("Error occurred while save/load config file:");
			e.printStackTrace();
		} catch (IOException e) {
			log.info("Error occurred while save/load config file:");
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			log.info("Error occurred while save/load config file:");
			e.printStackTrace();
		}
	}

	/**
	 * Dumps the values of the Material, EntityType, Effect, Sound and PotionEffectType enums to
	 * enums.html in the data folder as UTF-8. It is called only from onEnable in debug mode. The
	 * page body uses double-angle-bracket color markup, not HTML tags, so each entry appears as
	 * plain text lines.
	 */
	private void generateHTML() {
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(new File(this.getDataFolder(),
							"enums.html")), "UTF-8"));

			bw.write("<html><head><title>"
					+ this.getDescription().getName()
					+ " Enumerations</title></head><body>\n");
			// Material
			for (Material mat : Material.values()) {
				bw.write("* <<color green>>" + mat.name().toUpperCase()
						+ "<</color>>\n");
				bw.write("** ID: <<color blue>>" + mat.getId()
						+ "<</color>>\n");
				bw.write("** Name: <<color blue>>" + mat.name()
						+ "<</color>>\n");
			}
			// Separator line between the enum sections.
			bw.write("================================================================================================================================\n");
			// EntityType
			for (EntityType entity : EntityType.values()) {
				bw.write("* <<color green>>" + entity.name().toUpperCase()
						+ "<</color>>\n");
				bw.write("** ID: <<color blue>>" + entity.getTypeId()
						+ "<</color>>\n");
				bw.write("** Name: <<color blue>>" + entity.getName()
						+ "<</color>>\n");
			}
			bw.write("================================================================================================================================\n");
			// Effect
			for (Effect fx : Effect.values()) {
				bw.write("* <<color green>>" + fx.name().toUpperCase()
						+ "<</color>>\n");
				bw.write("** Name: <<color blue>>" + fx.name()
						+ "<</color>>\n");
			}
			// Sound
			for (Sound snd : Sound.values()) {
				bw.write("* <<color green>>" + snd.name().toUpperCase()
						+ "<</color>>\n");
				bw.write("** Name: <<color blue>>" + snd.name()
						+ "<</color>>\n");
			}
			// PotionEffectType
			bw.write("================================================================================================================================\n");
			// Entries of this array are checked for null, and null entries are skipped.
			for (PotionEffectType potion : PotionEffectType.values()) {
				if (potion != null) {
					bw.write("* <<color green>>"
							+ potion.getName().toUpperCase()
							+ "<</color>>\n");
					bw.write("** ID: <<color blue>>" + potion.getId()
							+ "<</color>>\n");
					bw.write("** Name: <<color blue>>" + potion.getName()
							+ "<</color>>\n");
				}
			}

			bw.write("</body></html>");
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds actionList from the child keys of the Action section in tricks.yml. Each key is
	 * matched case-insensitively against every ActionType name. On a match, the Action subclass
	 * for that type is created, reads its own settings under Action.<key>, and is appended. Keys
	 * that match no type are skipped silently.
	 */
	private void actionSaveLoad(boolean save) {
		YMLIO yml;
		try {
			yml = new YMLIO(new File(this.getDataFolder(), "tricks.yml"));
			yml.setForceSave(save);

			// Without an Action section, actionList is not touched, so a reload keeps the tricks
			// already loaded.
			if (yml.getFileConfiguration().contains("Action")) {
				Set<String> keySet = yml.getFileConfiguration()
						.getConfigurationSection("Action").getKeys(false);
				// For example, an Action section with no children leaves the existing list in
				// place instead of emptying it.
				if (keySet.size() > 0) {
					this.actionList.clear();
					Object[] keyArray = keySet.toArray();
					// Tricks are appended in the order the key set yields them.
					for (int i = 0; i < keyArray.length; i++) {
						// Two keys that differ only in case both match the same type, so that
						// action is added twice. Each copy reads from the key as written.
						for (ActionType type : ActionType.values()) {
							if (type.getName().equalsIgnoreCase(
									(String) keyArray[i])) {
								// These are separate ifs, but type holds one value per pass, so at
								// most one block runs for each type that matches.
								if (type == ActionType.BREAK) {
									Break action = new Break();
									// For example, key "Burn" gives the path "Action.Burn". The
									// key is used as written, not as the type name.
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.BROADCAST) {
									Broadcast action = new Broadcast();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.BURN) {
									Burn action = new Burn();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.DISAPPEAR) {
									Disappear action = new Disappear();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.DISPOSAL) {
									Disposal action = new Disposal();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.DROP) {
									Drop action = new Drop();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.EXPLOSION) {
									Explosion action = new Explosion();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.FEED) {
									Feed action = new Feed();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.GIVE) {
									Give action = new Give();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.HEAL) {
									Heal action = new Heal();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.HUNGER) {
									Hunger action = new Hunger();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.HURT) {
									Hurt action = new Hurt();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.KILL) {
									Kill action = new Kill();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.PLACE) {
									Place action = new Place();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.PLAY) {
									Play action = new Play();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.POTION) {
									Potion action = new Potion();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.REPLACE) {
									Replace action = new Replace();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.SAY) {
									Say action = new Say();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.SHUFFLE) {
									Shuffle action = new Shuffle();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.SMITE) {
									Smite action = new Smite();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.SPAWN) {
									Spawn action = new Spawn();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.TAKE) {
									Take action = new Take();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.THROW) {
									Throw action = new Throw();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
								if (type == ActionType.TRIGGER_REDSTONE) {
									TriggerRS action = new TriggerRS();
									action.readAction(yml, "Action."
											+ keyArray[i]);
									this.actionList.add(action);
								}
							}
						}
					}
				}
			}

			// Called after all actions are read, even when the section was missing.
			yml.save();
		} catch (FileNotFoundException e) {
			log.info("Error occurred while save/load trick file:");
			e.printStackTrace();
		} catch (IOException e) {
			log.info("Error occurred while save/load trick file:");
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			log.info("Error occurred while save/load trick file:");
			e.printStackTrace();
		}
	}

	/**
	 * The order matters: debug state first, then tricks, the enum page (debug only) and config.
	 * delay must be loaded before the task is scheduled, because the period is fixed at
	 * scheduling.
	 */
	public void onEnable() {
		// Debug mode is turned on only by the file existing; no command in this class turns it on.
		if (new File(this.getDataFolder(), "debug.yml").exists()) {
			this.debugMode = true;
			this.debugSaveLoad(false);
		}
		this.actionSaveLoad(false);
		if (this.debugMode)
			this.generateHTML();
		this.configSaveLoad(false);

		// The repeating task is scheduled only here, with no initial delay and a period of delay
		// ticks. It is scheduled even when RunOnEnable is false, since the runner checks
		// startRunning itself and the start subcommand only sets that flag.
		this.getServer()
				.getScheduler()
				.scheduleSyncRepeatingTask(this, new TrickRunner(this), 0L,
						this.delay);

		// Vault
		if (this.getServer().getPluginManager().getPlugin("Vault") != null) {
			// The permission provider is looked up only when a plugin named Vault is loaded.
			// Otherwise permission stays null and hasPermission uses Bukkit's built-in check.
			this.setupPermissions();
			log.info("[" + this.getDescription().getName()
					+ "] Vault plugin found.");
			// Vault may be present without any permission provider registered, in which case
			// nothing is logged here.
			if (this.permission != null) {
				log.info("[" + this.getDescription().getName()
						+ "] Permission: " + this.permission.getName());
			}
		}
		log.info("[" + this.getDescription().getName() + "] v"
				+ this.getDescription().getVersion()
				+ " successfully enabled.");
		if (this.debugMode) {
			log.info("[" + this.getDescription().getName()
					+ "] Debug mode enabled.");
		}
	}

	public void onDisable() {
		log.info("[" + this.getDescription().getName() + "] v"
				+ this.getDescription().getVersion()
				+ " successfully disabled.");
	}

	/**
	 * Every subcommand needs the HauntedCraft.Commands node or op. When the sender lacks both, or
	 * no branch matches, it returns false, and Bukkit then shows the command usage. Matching is
	 * case-insensitive throughout.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (this.hasPermission(sender, "HauntedCraft.Commands")) {
			// Single-word subcommands. A matching first word returns here even if extra arguments
			// follow.
			if (args.length >= 1) {
				if (args[0].equalsIgnoreCase("victim")
						|| args[0].equalsIgnoreCase("player")) {
					if (this.startRunning) {
						// Grammar example: a size of 1 prints "1 player is", a size of 3 prints "3
						// players are".
						if (TrickRunner.getCurrentPlayers().size() > 0) {
							sender.sendMessage(ChatColor.AQUA
									+ "Total "
									+ ChatColor.YELLOW
									+ TrickRunner.getCurrentPlayers().size()
									+ ChatColor.AQUA
									+ " player"
									+ (TrickRunner.getCurrentPlayers().size() <= 1 ? " is"
											: "s are") + " being haunted:");
							// Builds a comma-separated line, adding the separator before every
							// name except the first.
							String msg = "";
							for (int i = 0; i < TrickRunner
									.getCurrentPlayers().size(); i++) {
								if (!msg.isEmpty()) {
									msg += ChatColor.AQUA + ", ";
								}
								msg += ChatColor.YELLOW
										+ TrickRunner.getCurrentPlayers().get(i);
							}
							sender.sendMessage(msg);
							return true;
						} else {
							sender.sendMessage(ChatColor.AQUA
									+ "No player is being haunted.");
						}
					} else {
						sender.sendMessage(ChatColor.AQUA
								+ "Haunt is stopped.");
					}
					return true;
				} else if (args[0].equalsIgnoreCase("duration")
						|| args[0].equalsIgnoreCase("time")
						|| args[0].equalsIgnoreCase("remaining")
						|| args[0].equalsIgnoreCase("remain")) {
					// The remaining session value from TrickRunner is formatted by Util.parseTime.
					if (this.startRunning) {
						sender.sendMessage(ChatColor.GREEN
								+ "Time left in this session: "
								+ ChatColor.YELLOW
								+ Util.parseTime(TrickRunner.getTimeRemain()));
					} else {
						sender.sendMessage(ChatColor.AQUA
								+ "Haunt is stopped.");
					}
					return true;
				} else if (args[0].equalsIgnoreCase("start")
						|| args[0].equalsIgnoreCase("restart")
						|| args[0].equalsIgnoreCase("reset")) {
					// The session is reset before the flag is set. The reply reuses the typed
					// word: "start" gives "Haunted started.", "restart" gives "Haunted
					// restarted.", "reset" gives "Haunted reset.".
					TrickRunner.resetTrick();
					this.startRunning = true;

					sender.sendMessage(ChatColor.GREEN + "Haunted "
							+ args[0].toLowerCase()
							+ (args[0].equalsIgnoreCase("reset") ? "" : "ed")
							+ ".");
					return true;
				} else if (args[0].equalsIgnoreCase("stop")) {
					// Clears only the flag; the session state in TrickRunner is not reset.
					this.startRunning = false;
					sender.sendMessage(ChatColor.GREEN + "Haunted stopped.");
					return true;
				} else if (args[0].equalsIgnoreCase("reload")) {
					// The flag is cleared while the session is reset and both files are reloaded,
					// then set back to its old value. As a result, reload ignores the RunOnEnable
					// value that configSaveLoad just read.
					boolean oldState = this.startRunning;
					this.startRunning = false;
					TrickRunner.resetTrick();
					this.configSaveLoad(false);
					this.actionSaveLoad(false);
					this.startRunning = oldState;

					sender.sendMessage(ChatColor.GREEN + "HauntedCraft reloaded.");
					return true;
				}
			}
			// Form: action <name> [player]. Without a third argument the target is the sender.
			if (args.length >= 2) {
				if (args[0].equalsIgnoreCase("action")) {
					// With only two arguments, a console sender has no target, so the command is
					// refused.
					if (args.length == 2 && !(sender instanceof Player)) {
						sender.sendMessage(ChatColor.YELLOW
								+ "Cannot take action to console.");
						return true;
					}

					// Console senders always name a target player below
					Player player = sender instanceof Player ? (Player) sender
							: null;
					if (args.length >= 3) {
						// An unknown player name stops the command before any action runs.
						if (this.getServer().getPlayer(args[2]) == null) {
							sender.sendMessage(ChatColor.AQUA + "Player \""
									+ ChatColor.YELLOW + args[2]
									+ ChatColor.AQUA + "\" not found.");
							return true;
						}
						player = this.getServer().getPlayer(args[2]);
					}
					// Each branch creates a fresh instance and never calls readAction, so none of
					// the settings for that action in tricks.yml apply. Only the action's own
					// defaults are used.
					if (args[1].equalsIgnoreCase("break")) {
						Break action = new Break();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("broadcast")) {
						Broadcast action = new Broadcast();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("burn")) {
						Burn action = new Burn();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("disappear")) {
						Disappear action = new Disappear();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("disposal")) {
						Disposal action = new Disposal();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("drop")) {
						Drop action = new Drop();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("explosion")) {
						Explosion action = new Explosion();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("feed")) {
						Feed action = new Feed();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("give")) {
						Give action = new Give();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("heal")) {
						Heal action = new Heal();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("hunger")) {
						Hunger action = new Hunger();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("hurt")) {
						Hurt action = new Hurt();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("kill")) {
						Kill action = new Kill();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("place")) {
						Place action = new Place();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("play")) {
						Play action = new Play();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("potion")) {
						Potion action = new Potion();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("replace")) {
						Replace action = new Replace();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("say")) {
						Say action = new Say();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("shuffle")) {
						Shuffle action = new Shuffle();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("smite")) {
						Smite action = new Smite();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("spawn")) {
						Spawn action = new Spawn();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("take")) {
						Take action = new Take();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("throw")) {
						Throw action = new Throw();
						action.takeAction(player);
					} else if (args[1].equalsIgnoreCase("triggerrs")) {
						TriggerRS action = new TriggerRS();
						action.takeAction(player);
					} else {
						// Returns before the confirmation, so no target name is reported for an
						// unknown action.
						sender.sendMessage(ChatColor.YELLOW + "Invalid action.");
						return true;
					}

					// player is non-null here: a console sender always reached this point with a
					// third argument that resolved to an online player.
					sender.sendMessage(ChatColor.GREEN + "Player \""
							+ ChatColor.YELLOW + player.getName()
							+ ChatColor.GREEN + "\" was take action \""
							+ ChatColor.YELLOW + args[1] + ChatColor.GREEN
							+ "\".");
					return true;
				}
			}

			// Debug and test subcommands exist only while debugMode is on; otherwise they fall
			// through to return false.
			if (this.debugMode) {
				// The console has no player, so subcommands that need one are for players and
				// show the console the usage.
				Player player = sender instanceof Player ? (Player) sender
						: null;
				if (args.length >= 2) {
					if (args[0].equalsIgnoreCase("debug")) {
						// A missing third argument counts as not recognized, because of the length
						// check.
						if (args[1].equalsIgnoreCase("potion")) {
							if (args.length >= 3
									&& PotionEffectType.getByName(args[2]) != null)
								sender.sendMessage("Recognized!!");
							else
								sender.sendMessage("Wut iz dat!?!?");

							return true;
						} else if ((args[1].equalsIgnoreCase("id")
								|| args[1].equalsIgnoreCase("type")) && player != null) {
							sender.sendMessage("InHand: "
									+ player.getItemInHand().getTypeId());
							return true;
						} else if (args[1].equalsIgnoreCase("time")) {
							// Flipping the flag changes memory only; debug.yml keeps its old
							// value.
							this.timeLock = !this.timeLock;
							if (this.timeLock)
								sender.sendMessage(ChatColor.AQUA
										+ "Time is locked.");
							else
								sender.sendMessage(ChatColor.AQUA
										+ "Time is unlocked.");
							return true;
						} else if (args[1].equalsIgnoreCase("weather")) {
							this.weatherLock = !this.weatherLock;
							if (this.weatherLock)
								sender.sendMessage(ChatColor.AQUA
										+ "Weather is locked.");
							else
								sender.sendMessage(ChatColor.AQUA
										+ "Weather is unlocked.");
							return true;
						}
						// Sets every block that Util.getAllBlocks returns for the block at the
						// player's feet to glass. This is a permanent change to the world, and the
						// block count is reported afterwards.
						if (args[1].equalsIgnoreCase("around") && player != null) {
							List<Block> blocks = Util.getAllBlocks(player
									.getLocation().getBlock(), false, 3);
							for (Block bck : blocks) {
								bck.setType(Material.GLASS);
							}
							sender.sendMessage("Total Blocks: " + blocks.size());
							return true;
						}
					}
					// Each test builds a default rule instance and reports isMatch for the sender.
					// These instances read no tricks.yml settings, so the results reflect each
					// rule's defaults.
					if (args[0].equalsIgnoreCase("test") && player != null) {
						if (args[1].equalsIgnoreCase("biome")) {
							sender.sendMessage(ChatColor.AQUA + "Biome: "
									+ ChatColor.YELLOW
									+ new Biome().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("block")) {
							sender.sendMessage(ChatColor.AQUA + "Block: "
									+ ChatColor.YELLOW
									+ new me.galnedor.HauntedCraft.Rule.Block()
											.isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("chance")) {
							sender.sendMessage(ChatColor.AQUA + "Chance: "
									+ ChatColor.YELLOW
									+ new Chance().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("explevel")) {
							sender.sendMessage(ChatColor.AQUA + "EXPLevel: "
									+ ChatColor.YELLOW
									+ new EXPLevel().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("gamemode")) {
							sender.sendMessage(ChatColor.AQUA + "GameMode: "
									+ ChatColor.YELLOW
									+ new GameMode().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("inventory")) {
							sender.sendMessage(ChatColor.AQUA + "Inventory: "
									+ ChatColor.YELLOW
									+ new Inventory().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("layer")) {
							sender.sendMessage(ChatColor.AQUA + "Layer: "
									+ ChatColor.YELLOW
									+ new Layer().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("light")) {
							sender.sendMessage(ChatColor.AQUA + "Light: "
									+ ChatColor.YELLOW
									+ new Light().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("period")) {
							sender.sendMessage(ChatColor.AQUA + "Period: "
									+ ChatColor.YELLOW
									+ new Period().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("player")) {
							sender.sendMessage(ChatColor.AQUA + "Player: "
									+ ChatColor.YELLOW
									+ new me.galnedor.HauntedCraft.Rule.Player()
											.isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("time")) {
							sender.sendMessage(ChatColor.AQUA + "Time: "
									+ ChatColor.YELLOW
									+ new Time().isMatch(player));
							return true;
						} else if (args[1].equalsIgnoreCase("weather")) {
							sender.sendMessage(ChatColor.AQUA + "Weather: "
									+ ChatColor.YELLOW
									+ new Weather().isMatch(player));
							return true;
						}
					}
				}
			}
		}
		// Reached when the sender lacks permission or no subcommand matched.
		return false;
	}
}
