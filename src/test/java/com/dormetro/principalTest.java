/*
 * Checks that principal shows the server's users as cards in the order they were registered, with
 * id, name and e-mail on each, and that tapping a card toasts its user name.
 */
package com.dormetro;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class principalTest extends PruebaConServidor
{
	static String texto(View tarjeta, int id) {
		return ((TextView) tarjeta.findViewById(id)).getText().toString();
	}
	
	@Test
	public void muestraLosUsuariosComoTarjetas() throws Exception {
		servidor.registrar("1", "ana", "ana@correo.example", "secreta");
		servidor.registrar("2", "luis", "luis@correo.example", "clave2");
		principal actividad = Robolectric.buildActivity(principal.class).setup().get();
		RecyclerView lista = actividad.findViewById(R.id.rvListaUsuarios);
		// The wait is for two laid-out children. They appear only after the Volley response has
		// set the adapter.
		esperar(() -> lista.getChildCount() == 2);
		assertEquals("ana", texto(lista.getChildAt(0), R.id.tvDatoUsuario));
		View segunda = lista.getChildAt(1);
		assertEquals("2", texto(segunda, R.id.tvDatoId));
		assertEquals("luis", texto(segunda, R.id.tvDatoUsuario));
		assertEquals("luis@correo.example", texto(segunda, R.id.tvDatoCorreo));
		// Tapping the second card must toast "luis", which checks that the click position maps to
		// the right entry.
		segunda.performClick();
		assertEquals("luis", ShadowToast.getTextOfLatestToast());
	}
}
