package de.bridemex.knockit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the stand-in server in the working folder (target/work) with KnockIT.jar made from
 * target/classes, as the README's start command runs it, and drives it through its console lines.
 */
abstract class ServerTest {

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeEach
	void emptyFolder() throws IOException {
		if (Files.exists(Paths.get("plugins"))) {
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
		}
	}

	/** Starts the server and returns what it printed. */
	String start() throws Exception {
		Path classes = Paths.get("../classes");
		Files.createDirectories(Paths.get("plugins"));
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(Paths.get("plugins/KnockIT.jar")));
				Stream<Path> files = Files.walk(classes)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace('\\', '/')));
				Files.copy(file, jar);
			}
		}
		Server.out = new PrintStream(output, true, "UTF-8");
		Server.start();
		return run();
	}

	/** Runs the console lines and returns all that was printed since the last call. */
	String run(String... lines) {
		for (String line : lines) {
			Server.console(line);
		}
		String printed = new String(output.toByteArray(), StandardCharsets.UTF_8);
		output.reset();
		return printed;
	}
}
