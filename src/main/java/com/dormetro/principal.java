/*
 * Shows the users returned by the server's listing endpoint as cards in a vertical list. onCreate
 * gives the RecyclerView a LinearLayoutManager and starts one Volley GET for a JSON array. The
 * response listener turns each element into a listadotarjeta. After the loop it builds the adapter
 * and attaches a click handler that toasts the tapped card's user name. A failed request only
 * shows a connection-error toast, and the list then never gets an adapter.
 */
package com.dormetro;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class principal extends AppCompatActivity
{
	RecyclerView vListaUsuarios;
	/**
	 * The response callback fills this list and the click handler reads it by position. It is also
	 * the list the adapter is built from.
	 */
	List<listadotarjeta> listadoTarjetas = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.principal);
		vListaUsuarios = findViewById(R.id.rvListaUsuarios);
		// A RecyclerView with no layout manager lays out no children, so this is set before the
		// adapter arrives.
		vListaUsuarios.setLayoutManager(new LinearLayoutManager(this));
		String SISurlWS= "http://auth-server.example/app/listar.php";
		listarUsuarios(SISurlWS);
	}
	
	private void listarUsuarios(String URL) {
		JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				for (int i = 0; i < response.length(); i++) {
					JSONObject usuario = response.optJSONObject(i);
					// optString gives an empty string for a missing key, so an element without one
					// of these fields still becomes a card.
					listadoTarjetas.add(new listadotarjeta(R.mipmap.icon_foto, usuario.optString("identificacion"),
							usuario.optString("usuario"), usuario.optString("correo")));
				}
				// The adapter is created only after every element has been added.
				RecycleViewAdaptador adaptador = new RecycleViewAdaptador(listadoTarjetas);
				adaptador.setOnItemClickListener(new RecycleViewAdaptador.OnItemClickListener() {
					@Override
					public void OnItemClick(View view, int position) {
						// position is used directly as an index into listadoTarjetas, the same
						// list handed to the adapter.
						Toast.makeText(principal.this, listadoTarjetas.get(position).getvUsuario(), Toast.LENGTH_SHORT).show();
					}
				});
				vListaUsuarios.setAdapter(adaptador);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(principal.this, "Error de conexión con el servidor.", Toast.LENGTH_SHORT).show();
			}
		});
		// Volley delivers both listeners on the main thread, which lets the callbacks touch views
		// and toasts.
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(jsonArrayRequest);
	}
}
