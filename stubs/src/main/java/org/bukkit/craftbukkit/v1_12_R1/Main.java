// Stand-in for the Bukkit server API (stubs/): the console program: java -jar stubs.jar [pluginJar] [StandIn ...], then lines on standard input.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Main {
	private Main() {
	}

	/** Boots in the current folder, enables the stand-ins, loads the jar, then runs each input line until stop or end of input. */
	public static void main(String[] args) throws Exception {
		File jar = null;
		List<String> standIns = new ArrayList<String>();
		for (String arg : args) {
			if (arg.toLowerCase().endsWith(".jar")) {
				jar = new File(arg);
			} else {
				standIns.add(arg);
			}
		}
		CraftServer server = CraftServer.boot(new File("."));
		for (String name : standIns) {
			try {
				server.enableStandIn(name);
			} catch (IllegalArgumentException e) {
				server.log("[Server] " + e.getMessage());
			}
		}
		if (jar != null) {
			try {
				server.loadPlugin(jar);
			} catch (Exception e) {
				server.logError("Could not load " + jar, e);
			}
		}
		server.log("[Server] Ready; type help for the verbs");
		boolean echo = System.console() == null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (!server.isStopped() && (line = in.readLine()) != null) {
			if (echo && !line.trim().isEmpty()) {
				System.out.println("> " + line.trim());
			}
			server.runLine(line);
		}
		server.shutdown();
		System.exit(0);
	}
}
