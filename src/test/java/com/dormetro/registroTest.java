/*
 * Exercises registro against the local server in three cases: a full round trip from the login
 * screen through registration and back to a successful login, the empty-field warning, and
 * rejection of a user name that is already taken. guardar fills the four fields and presses
 * Guardar in one step.
 */
package com.dormetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class registroTest extends PruebaConServidor
{
	static void guardar(registro actividad, String identificacion, String usuario, String correo, String clave) {
		((EditText) actividad.findViewById(R.id.infoIDusuario)).setText(identificacion);
		((EditText) actividad.findViewById(R.id.infoUsuario)).setText(usuario);
		((EditText) actividad.findViewById(R.id.infoCorreo)).setText(correo);
		((EditText) actividad.findViewById(R.id.infoClave)).setText(clave);
		actividad.findViewById(R.id.btnGuardar).performClick();
	}
	
	@Test
	public void registroDesdeLoginPermiteIngresar() throws Exception {
		login inicio = loginTest.iniciar();
		inicio.findViewById(R.id.btnRegister).performClick();
		Intent abierta = shadowOf(inicio).getNextStartedActivity();
		assertEquals(registro.class.getName(), abierta.getComponent().getClassName());
		// Robolectric does not launch the captured intent, so the test builds registro from it.
		registro actividad = Robolectric.buildActivity(registro.class, abierta).setup().get();
		guardar(actividad, "7", "luis", "luis@correo.example", "clave7");
		// The activity finishing shows that a non-empty reply was received.
		esperar(actividad::isFinishing);
		assertEquals("Usuario registrado.", ShadowToast.getTextOfLatestToast());
		
		// The same login instance, still open, is reused to prove the new account was stored on
		// the server.
		loginTest.ingresar(inicio, "luis", "clave7");
		esperar(inicio::isFinishing);
		assertEquals(principal.class.getName(), shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void campoVacioDaAviso() {
		registro actividad = Robolectric.buildActivity(registro.class).setup().get();
		// Only the e-mail is empty, which is enough for the warning, and that warning is shown
		// synchronously.
		guardar(actividad, "7", "luis", "", "clave7");
		assertEquals("Faltan datos obligatorios.", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void usuarioTomadoNoSeRegistra() throws Exception {
		// The existing account shares only the user name, so the rejection can come only from that
		// name.
		servidor.registrar("1", "luis", "otro@correo.example", "clave1");
		registro actividad = Robolectric.buildActivity(registro.class).setup().get();
		guardar(actividad, "7", "luis", "luis@correo.example", "clave7");
		esperar(() -> "No se pudo registrar el usuario.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(actividad.isFinishing());
	}
}
