/*
 * Login screen. onCreate fills the user and password fields from stored preferences. The login
 * button requires both fields to be non-empty and then POSTs them with Volley. A non-empty reply
 * stores the user name and a session flag, opens principal and finishes this activity. The
 * register button opens registro, and the options menu either opens a web page in the browser or
 * closes the screen. The request queue is created on the first login attempt and stopped in
 * onDestroy.
 */
package com.dormetro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class login extends AppCompatActivity
{
	ImageView LOGO;
	EditText vUsuario;
	EditText vClave;
	Button vLogin;
	Button vRegistro;
	private Window window;
	String sUsuario;
	String sClave;
	RequestQueue requestQueue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
		LOGO = findViewById(R.id.ivLogo);
		vUsuario = findViewById(R.id.txtUser);
		vClave = findViewById(R.id.txtPassword);
		vLogin = findViewById(R.id.btnLogin);
		vRegistro = findViewById(R.id.btnRegister);
		// Must come after the findViewById calls, because it writes into vUsuario and vClave.
		cargarPreferencias();
		
		vRegistro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(login.this, registro.class);
				startActivity(i);
			}
		});
		
		vLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Kept in fields because getParams reads them later, when Volley builds the
				// request body, not at the moment of the click.
				sUsuario = vUsuario.getText().toString();
				sClave = vClave.getText().toString();
				if (sUsuario.isEmpty() || sClave.isEmpty()){
					Toast.makeText(login.this, "Faltan datos obligatorios.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					String SISurlWS= "http://auth-server.example/app/login.php";
					iniciarSesion(SISurlWS);
				}
			}
		});
		
	}
	
	private void iniciarSesion(String URL) {
			// Volley delivers both listeners on the main thread, so they can show toasts and start
			// activities directly.
			StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// Any non-empty response from the server counts as a successful login
					if(!response.isEmpty())
					{
						guardarPreferencias();
						Intent i = new Intent(login.this, principal.class);
						startActivity(i);
						finish();
					}
					else {
						Toast.makeText(login.this, "Usuario ó Clave incorrecta.", Toast.LENGTH_SHORT).show();
					}
				}
		}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// Every network failure, timeout or HTTP error status ends here with the same
					// message.
					Toast.makeText(login.this, "Error de conexión con el servidor.", Toast.LENGTH_SHORT).show();
				}
			}) {
				@Override
				protected Map<String, String> getParams() throws
						AuthFailureError {
					// These pairs become the form-encoded POST body under the keys usuario and
					// clave_usuario.
					Map<String, String> parametros = new HashMap<>();
					parametros.put("usuario", sUsuario);
					parametros.put("clave_usuario", sClave);
					return parametros;
				}
			};
			// One queue is created lazily and reused across repeated login taps.
			if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
			requestQueue.add(stringRequest);
		}
		
		private void guardarPreferencias() {
			SharedPreferences preferences = getSharedPreferences("preferenciasLogin", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
		
			editor.putString("usuario", sUsuario);
			// Only the user name and the session flag stay stored. commit writes synchronously, so
			// the values are saved before principal starts.
			editor.remove("clave");
			editor.putBoolean("sesion", true);
			editor.commit();
		}
	
	
	
	private void cargarPreferencias() {
		SharedPreferences preferences = getSharedPreferences("preferenciasLogin", Context.MODE_PRIVATE);
		// Shows the stored user name, or a fixed default when none is stored. Because
		// guardarPreferencias removes "clave", the password field normally gets its fixed default.
		vUsuario.setText(preferences.getString("usuario", "USUARIODEMO"));
		vClave.setText(preferences.getString("clave", "CLAVE_PLACEHOLDER"));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.opciones, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		int idOpcion = item.getItemId();
		// Returning true marks the item as handled. The salir branch finishes the activity but
		// still falls through to return false.
		if (idOpcion == R.id.opacercade) {
			Toast.makeText(getApplicationContext(), "https://portal-site.example", Toast.LENGTH_SHORT).show();
			visitarURL("https://portal-site.example");
			return true;
			
		}
		if (idOpcion == R.id.salir) {
			Toast.makeText(getApplicationContext(), "Salir", Toast.LENGTH_SHORT).show();
			finish();
		}
		return false;
	}
	
	public void visitarURL(String URL) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
		startActivity(browserIntent);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (requestQueue != null) requestQueue.stop();
		if (isFinishing()) {
			// isFinishing is true after finish() or a back press; finishAffinity then also
			// finishes the activities below this one in the task that share its affinity.
			finishAffinity();
		}
		
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
