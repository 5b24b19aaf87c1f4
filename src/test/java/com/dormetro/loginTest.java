/*
 * Drives the login activity under Robolectric against the local server that PruebaConServidor
 * starts. The tests cover the default field values, navigation bar color and menu titles, the
 * empty-field warning, and a login that opens principal and remembers the session. They also cover
 * a wrong password and both menu items. iniciar, ingresar and texto are static so that
 * registroTest can reuse them. Tests that wait on a server reply call esperar, which runs the main
 * looper until Volley's callback has finished the activity or shown a toast.
 */
package com.dormetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class loginTest extends PruebaConServidor
{
	static login iniciar() {
		// setup drives the activity through create, start and resume, so its views and listeners
		// exist before ingresar touches them.
		return Robolectric.buildActivity(login.class).setup().get();
	}
	
	static void ingresar(login actividad, String usuario, String clave) {
		((EditText) actividad.findViewById(R.id.txtUser)).setText(usuario);
		((EditText) actividad.findViewById(R.id.txtPassword)).setText(clave);
		// The click runs synchronously: an empty-field toast is already visible on return, but a
		// network login still needs esperar.
		actividad.findViewById(R.id.btnLogin).performClick();
	}
	
	static String texto(login actividad, int id) {
		return ((EditText) actividad.findViewById(id)).getText().toString();
	}
	
	@Test
	public void inicioMuestraElUsuarioPorDefecto() {
		login actividad = iniciar();
		assertEquals("USUARIODEMO", texto(actividad, R.id.txtUser));
		assertEquals("CLAVE_PLACEHOLDER", texto(actividad, R.id.txtPassword));
		assertEquals(ContextCompat.getColor(actividad, R.color.colorPrimary), actividad.getWindow().getNavigationBarColor());
		// The PopupMenu only supplies an empty Menu to pass into onCreateOptionsMenu.
		Menu menu = new PopupMenu(actividad, actividad.findViewById(R.id.ivLogo)).getMenu();
		assertTrue(actividad.onCreateOptionsMenu(menu));
		assertEquals("Acerca de", menu.findItem(R.id.opacercade).getTitle().toString());
		assertEquals("Salir", menu.findItem(R.id.salir).getTitle().toString());
	}
	
	@Test
	public void campoVacioDaAviso() {
		// There is no esperar here, because the test expects the missing user name to be caught
		// before any request.
		ingresar(iniciar(), "", "secreta");
		assertEquals("Faltan datos obligatorios.", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void usuarioGuardadoIngresaYQuedaRecordado() throws Exception {
		// The user is seeded directly on the server, which holds no users at the start of each
		// test because a new one is built before every test.
		servidor.registrar("1", "ana", "ana@correo.example", "secreta");
		login actividad = iniciar();
		ingresar(actividad, "ana", "secreta");
		// isFinishing becoming true is the sign that the reply arrived and the login was accepted.
		esperar(actividad::isFinishing);
		assertEquals(principal.class.getName(), shadowOf(actividad).getNextStartedActivity().getComponent().getClassName());
		SharedPreferences preferencias = actividad.getSharedPreferences("preferenciasLogin", Context.MODE_PRIVATE);
		assertTrue(preferencias.getBoolean("sesion", false));
		// The session flag must be saved, but the password must not appear in the preferences.
		assertFalse(preferencias.contains("clave"));
		// A second, fresh login screen is expected to pre-fill the remembered name instead of the
		// default.
		assertEquals("ana", texto(iniciar(), R.id.txtUser));
	}
	
	@Test
	public void claveIncorrectaDaAviso() throws Exception {
		servidor.registrar("1", "ana", "ana@correo.example", "secreta");
		login actividad = iniciar();
		ingresar(actividad, "ana", "otra");
		esperar(() -> "Usuario ó Clave incorrecta.".equals(ShadowToast.getTextOfLatestToast()));
		// A rejected login must leave the screen open.
		assertFalse(actividad.isFinishing());
	}
	
	@Test
	public void menuAcercaDeAbreElPortal() {
		login actividad = iniciar();
		assertTrue(shadowOf(actividad).clickMenuItem(R.id.opacercade));
		// The menu item is expected to both toast the portal address and fire an ACTION_VIEW
		// intent for it.
		assertEquals("https://portal-site.example", ShadowToast.getTextOfLatestToast());
		Intent abierta = shadowOf(actividad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, abierta.getAction());
		assertEquals("https://portal-site.example", abierta.getDataString());
	}
	
	@Test
	public void menuSalirCierraLaApp() {
		ActivityController<login> controlador = Robolectric.buildActivity(login.class).setup();
		login girada = controlador.get();
		// recreate mimics a configuration change, and the old instance must not be finishing
		// afterwards. Salir is then tested on the new instance that controlador.get() returns.
		controlador.recreate();
		assertFalse(girada.isFinishing());
		login actividad = controlador.get();
		shadowOf(actividad).clickMenuItem(R.id.salir);
		assertEquals("Salir", ShadowToast.getTextOfLatestToast());
		assertTrue(actividad.isFinishing());
	}
}
