package Jack1312.Basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;

/**
 * Runs the stand-in server with Basics in the test's working folder, which surefire sets to
 * target/server and each test empties first. Every start loads the server and the plug-in in a
 * class loader of their own, so no static state is carried from one start to the next.
 */
public abstract class ServerTest {
	private URLClassLoader loader;
	private Consumer<String> console;

	@Before
	public void cleanFolder() throws IOException {
		File here = new File("").getAbsoluteFile();
		assertEquals("tests run in target/server", "server", here.getName());
		for (File f : here.listFiles()) {
			delete(f);
		}
	}

	@After
	public void close() throws IOException {
		if (loader != null) {
			loader.close();
		}
	}

	protected static void delete(File f) {
		if (f.isDirectory()) {
			for (File c : f.listFiles()) {
				delete(c);
			}
		}
		f.delete();
	}

	/**
	 * Starts a server in this folder and returns what it printed.
	 */
	@SuppressWarnings("unchecked")
	protected String start() throws Exception {
		close();
		List<URL> urls = new ArrayList<URL>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			urls.add(new File(entry).toURI().toURL());
		}
		loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
		return capture(() -> console = (Consumer<String>) loader.loadClass("standin.Console").getConstructor().newInstance());
	}

	/**
	 * Types the lines at the console and returns what the server printed.
	 */
	protected String type(String... lines) throws Exception {
		return capture(() -> {
			for (String line : lines) {
				console.accept(line);
			}
			return null;
		});
	}

	private static String capture(Callable<?> work) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			work.call();
		} finally {
			System.setOut(old);
		}
		String out = buffer.toString("UTF-8");
		old.print(out);
		return out;
	}

	/**
	 * A running server with Steve, an op, and Alex, who is not.
	 */
	protected void startWithSteveAndAlex() throws Exception {
		start();
		type("join Steve", "op Steve", "join Alex");
	}

	protected static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	protected static void write(String path, String text) throws IOException {
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	protected static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue("expected \"" + part + "\" in:\n" + out, out.contains(part));
		}
	}

	protected static void hasNot(String out, String part) {
		assertFalse("did not expect \"" + part + "\" in:\n" + out, out.contains(part));
	}
}
