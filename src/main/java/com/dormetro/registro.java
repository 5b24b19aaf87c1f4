/*
 * Collects identification, user name, e-mail and password from a form and sends them as a form
 * POST to the registration endpoint. On each click the handler first copies all four fields into
 * the s* fields. It rejects any empty one with a toast, and only then queues the request.
 * getParams reads those same fields later, when Volley builds the body, so they are state shared
 * between the click and the request. A non-empty reply counts as success and closes the form. An
 * empty reply or a network error keeps the form open and shows a toast.
 */
package com.dormetro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class registro extends AppCompatActivity
{
	EditText vIdentificacion;
	EditText vUsuario;
	EditText vCorreo;
	EditText vClave;
	Button vGuardar;
	/**
	 * These are snapshots of the form taken on each click. getParams reads them, not the
	 * EditTexts, so they must be set before registrarUsuario queues the request.
	 */
	String sIdentificacion;
	String sUsuario;
	String sCorreo;
	String sClave;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registro);
		vIdentificacion = findViewById(R.id.infoIDusuario);
		vUsuario = findViewById(R.id.infoUsuario);
		vCorreo = findViewById(R.id.infoCorreo);
		vClave = findViewById(R.id.infoClave);
		vGuardar = findViewById(R.id.btnGuardar);
		
		vGuardar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sIdentificacion = vIdentificacion.getText().toString();
				sUsuario = vUsuario.getText().toString();
				sCorreo = vCorreo.getText().toString();
				sClave = vClave.getText().toString();
				// Only emptiness is checked: a field holding a single space passes and is sent as
				// " ".
				if (sIdentificacion.isEmpty() || sUsuario.isEmpty() || sCorreo.isEmpty() || sClave.isEmpty()){
					Toast.makeText(registro.this, "Faltan datos obligatorios.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					String SISurlWS= "http://auth-server.example/app/registro.php";
					registrarUsuario(SISurlWS);
				}
			}
		});
	}
	
	private void registrarUsuario(String URL) {
		StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Success is judged only by the body having at least one character, whatever that
				// body says.
				if(!response.isEmpty())
				{
					Toast.makeText(registro.this, "Usuario registrado.", Toast.LENGTH_SHORT).show();
					// finish closes the form and returns to the activity that started it.
					finish();
				}
				else {
					Toast.makeText(registro.this, "No se pudo registrar el usuario.", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(registro.this, "Error de conexión con el servidor.", Toast.LENGTH_SHORT).show();
			}
		}) {
			// Volley calls this when building the POST body and form-encodes the map. The keys,
			// including clave_usuario for the password, are the names the server reads.
			@Override
			protected Map<String, String> getParams() throws
					AuthFailureError {
				Map<String, String> parametros = new HashMap<>();
				parametros.put("identificacion", sIdentificacion);
				parametros.put("usuario", sUsuario);
				parametros.put("correo", sCorreo);
				parametros.put("clave_usuario", sClave);
				return parametros;
			}
		};
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(stringRequest);
	}
}
