package com.dormetro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import authserver.AuthServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server for each test and points the app's URLs at it through the proxy properties. */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaConServidor
{
	protected AuthServer servidor;
	
	@Before
	public void iniciarServidor() throws IOException {
		// Port 0 lets the system pick a free port, so tests never clash on a fixed one.
		servidor = new AuthServer(0);
		// The app's plain-http URLs are sent through this proxy, which routes them to the local
		// server instead of the real host.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(servidor.puerto()));
	}
	
	@After
	public void detenerServidor() {
		servidor.detener();
	}
	
	/** Runs the main looper, where Volley answers, until the condition holds or five seconds pass. */
	protected static void esperar(BooleanSupplier condicion) throws InterruptedException {
		long limite = System.currentTimeMillis() + 5000;
		while (!condicion.getAsBoolean()) {
			assertTrue("tiempo agotado", System.currentTimeMillis() < limite);
			Thread.sleep(20);
			// Idling runs the tasks queued on the main looper, which is where Volley's listeners
			// are called.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
