// Stand-in for a Minecraft server running Bukkit plug-ins, driven by console lines.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.event.vehicle.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private record Task(Runnable task, long start, long period) {}

	public final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final CommandSender console = new CommandSender();
	private long tick;

	/** Loads and enables every plug-in with a plugin.yml on the class path. */
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		console.op = true;
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			Map<String, Object> yml;
			try (InputStream in = url.openStream()) { yml = new Yaml().load(in); }
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.server = this;
			plugin.dataFolder = new File(pluginsFolder, (String) yml.get("name"));
			((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(name, c.get("permission"), plugin)));
			plugins.add(plugin);
			plugin.onEnable();
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Timer timer = new Timer(true);
		timer.schedule(new TimerTask() { public void run() { server.tick(); } }, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) server.line(line);
		timer.cancel();
		server.stop();
	}

	public synchronized void stop() { plugins.forEach(JavaPlugin::onDisable); }

	public synchronized void tick() {
		tick++;
		for (Task t : tasks) if (t != null && tick >= t.start && (tick - t.start) % t.period == 0) t.task.run();
	}

	/** Runs one console line, as the README lists them. */
	public synchronized void line(String line) {
		try {
			String[] words = line.split(" ", 2);
			if (line.startsWith("/")) dispatch(console, line.substring(1));
			else if (words[0].equals("op")) player(words[1]).op = true;
			else {
				String rest = words[1];
				Player p = player(words[0]);
				if (rest.startsWith("/")) dispatch(p, rest.substring(1));
				else if (rest.startsWith("sign ")) {
					Block block = p.sign = new Block();
					String[] lines = Arrays.copyOf((rest.substring(5) + "|||").split("\\|", -1), 4);
					pluginManager.callEvent(new SignChangeEvent(block, p, lines));
					if (block.getState() instanceof Sign sign) {
						sign.lines = lines;
						System.out.println("Sign reads: " + String.join("|", lines));
					}
				} else if (rest.equals("click")) pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.sign));
				else if (rest.equals("dismount")) pluginManager.callEvent(new VehicleExitEvent(world.pig, p));
				else throw new IllegalArgumentException();
			}
		} catch (Exception e) {
			System.out.println("Cannot do: " + line + " (" + e + ")");
		}
	}

	private Player player(String name) { return players.computeIfAbsent(name, n -> new Player(n, world)); }

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.split(" ");
		Command cmd = commands.get(words[0].toLowerCase());
		// Any command, even one that plugin.yml gives no permission, needs op here; Bukkit lets
		// anyone run a command that sets no permission.
		if (cmd == null) sender.sendMessage("Unknown command.");
		else if (!sender.hasPermission(cmd.permission)) sender.sendMessage(cmd.permissionMessage);
		else cmd.plugin.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginManager getPluginManager() { return pluginManager; }

	/** The server is its own scheduler. */
	public Server getScheduler() { return this; }

	public int scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, period));
		return tasks.size();
	}

	/**
	 * An id that was never handed out throws here; Bukkit's cancelTask ignores unknown ids.
	 */
	public void cancelTask(int id) { tasks.set(id - 1, null); }

	/**
	 * Returns nothing here; Bukkit's broadcastMessage returns how many players received the
	 * message.
	 */
	public void broadcastMessage(String message) {
		players.values().forEach(p -> p.sendMessage(message));
		System.out.println(message);
	}
}
