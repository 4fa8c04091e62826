// Stand-in for the Minecraft server: loads the jars in plugins/ and runs the console lines of DESIGN.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static final World world = new World("world");
	public static final Location spawn = new Location(world, 0.5, 64, 0.5, 0, 0);
	public static PrintStream out = System.out;
	public static Map<String, Player> players;
	public static Map<String, PluginCommand> commands;
	public static List<JavaPlugin> plugins;
	public static PluginManager pluginManager;
	public static BukkitScheduler scheduler;
	public static ConsoleCommandSender console;

	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			console(line);
		}
		console("stop");
	}

	@SuppressWarnings("unchecked")
	public static void start() throws Exception {
		players = new LinkedHashMap<>();
		commands = new HashMap<>();
		plugins = new ArrayList<>();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		console = new ConsoleCommandSender();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()) {
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			};
			Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
			Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
			if (declared != null) {
				// Only usage is read from plugin.yml, and aliases and permissions are ignored.
				// Bukkit, by contrast, registers aliases and checks a command's permission before
				// running it.
				declared.forEach((name, command) -> commands.put(name.toLowerCase(), new PluginCommand(
						command == null || command.get("usage") == null ? "/<command>" : command.get("usage").toString(), plugin)));
			}
			plugins.add(plugin);
			// Only onEnable is called here, whereas Bukkit calls onLoad on each plugin before
			// enabling it.
			plugin.onEnable();
		}
	}

	public static void broadcast(String message) {
		if (message != null) {
			for (Player player : players.values()) {
				player.sendMessage(message);
			}
		}
	}

	public static void console(String line) {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
		try {
			if (words[0].startsWith("/")) {
				dispatch(console, words, 0);
			} else if (words.length > 1 && words[1].startsWith("/")) {
				dispatch(Bukkit.getPlayer(words[0]), words, 1);
			} else {
				switch (words[0]) {
				case "join":
					player = new Player(words[1], words.length > 2 && words[2].equals("op"));
					players.put(words[1].toLowerCase(), player);
					PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
					pluginManager.callEvent(join);
					broadcast(join.getJoinMessage());
					break;
				case "quit":
					PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
					pluginManager.callEvent(quit);
					players.remove(words[1].toLowerCase());
					broadcast(quit.getQuitMessage());
					break;
				case "move":
					Location from = player.getLocation();
					Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
							Double.parseDouble(words[4]), from.getYaw(), from.getPitch());
					player.teleport(to);
					PlayerMoveEvent move = new PlayerMoveEvent(player, to);
					pluginManager.callEvent(move);
					if (move.isCancelled()) {
						player.teleport(from);
					}
					break;
				case "hit":
					Player target = Bukkit.getPlayer(words[2]);
					if (!fire(line, new EntityDamageByEntityEvent(player != null ? player : new Entity() {}, target))) {
						target.killer = player;
					}
					break;
				case "fall":
					fire(line, new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL));
					break;
				case "hold":
					player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
					break;
				case "click":
					pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
					break;
				case "drop":
					fire(line, new PlayerDropItemEvent(player));
					break;
				case "pickup":
					fire(line, new PlayerPickupItemEvent(player));
					break;
				case "break":
					fire(line, new BlockBreakEvent(player));
					break;
				case "place":
					fire(line, new BlockPlaceEvent(player));
					break;
				case "hunger":
					fire(line, new FoodLevelChangeEvent(player));
					break;
				case "wait":
					scheduler.advance(Long.parseLong(words[1]));
					break;
				case "inv":
					ItemStack[] contents = player.getInventory().getContents();
					for (int slot = 0; slot < contents.length; slot++) {
						if (contents[slot] != null) {
							out.println(slot + ": " + contents[slot]);
						}
					}
					break;
				case "board":
					out.println(player.getScoreboard());
					break;
				case "stop":
					for (JavaPlugin plugin : plugins) {
						// Stopping here only disables the plugins and leaves the players listed,
						// whereas Bukkit kicks every player when it shuts down.
						plugin.onDisable();
					}
					break;
				default:
					out.println("[Server] Unknown console line: " + line);
				}
			}
		} catch (RuntimeException e) {
			out.println("[Server] " + line + ": " + e);
		}
	}

	private static boolean fire(String line, Event event) {
		pluginManager.callEvent(event);
		out.println("[Server] " + line + ": " + (event.isCancelled() ? "cancelled" : "not cancelled"));
		return event.isCancelled();
	}

	private static void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			// Bukkit's own reply to an unknown command is longer and points the player to /help.
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}
}
