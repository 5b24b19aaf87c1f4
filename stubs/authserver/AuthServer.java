/*
 * Stand-in for the PHP web service at http://auth-server.example/app/ (login.php, registro.php,
 * listar.php), which can't be had here. It keeps the users in memory, starting with none.
 * The app reaches it through the JVM proxy properties http.proxyHost=127.0.0.1 and
 * http.proxyPort=<port>: each request arrives with its absolute URI and is routed by path.
 * Run alone: java stubs/authserver/AuthServer.java 8080
 */
package authserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthServer
{
	private final List<Map<String, String>> usuarios = new ArrayList<>();
	private final HttpServer servidor;

	public AuthServer(int puerto) throws IOException {
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
		servidor.createContext("/app/login.php", intercambio -> {
			Map<String, String> datos = leerFormulario(intercambio);
			responder(intercambio, json(buscar(datos.get("usuario"), datos.get("clave_usuario"))));
		});
		servidor.createContext("/app/registro.php", intercambio -> {
			Map<String, String> datos = leerFormulario(intercambio);
			responder(intercambio, json(registrar(datos.get("identificacion"), datos.get("usuario"), datos.get("correo"), datos.get("clave_usuario"))));
		});
		servidor.createContext("/app/listar.php", intercambio -> {
			StringBuilder lista = new StringBuilder("[");
			synchronized (usuarios) {
				for (Map<String, String> usuario : usuarios) {
					lista.append(lista.length() > 1 ? "," : "").append(json(usuario));
				}
			}
			responder(intercambio, lista.append("]").toString());
		});
		servidor.start();
	}

	public int puerto() {
		return servidor.getAddress().getPort();
	}

	public void detener() {
		servidor.stop(0);
	}

	/** Stores the user unless a field is empty or the usuario already exists; the stored user, or null. */
	public Map<String, String> registrar(String identificacion, String usuario, String correo, String clave) {
		for (String campo : new String[] {identificacion, usuario, correo, clave}) {
			if (campo == null || campo.isEmpty()) {
				return null;
			}
		}
		synchronized (usuarios) {
			for (Map<String, String> existente : usuarios) {
				if (existente.get("usuario").equals(usuario)) {
					return null;
				}
			}
			Map<String, String> nuevo = new HashMap<>();
			nuevo.put("identificacion", identificacion);
			nuevo.put("usuario", usuario);
			nuevo.put("correo", correo);
			nuevo.put("clave", clave);
			usuarios.add(nuevo);
			return nuevo;
		}
	}

	private Map<String, String> buscar(String usuario, String clave) {
		synchronized (usuarios) {
			for (Map<String, String> existente : usuarios) {
				if (existente.get("usuario").equals(usuario) && existente.get("clave").equals(clave)) {
					return existente;
				}
			}
		}
		return null;
	}

	/** The user's public data as a JSON object (never the clave); "" for no user. */
	private static String json(Map<String, String> usuario) {
		if (usuario == null) {
			return "";
		}
		StringBuilder objeto = new StringBuilder("{");
		for (String campo : new String[] {"identificacion", "usuario", "correo"}) {
			String valor = usuario.get(campo).replace("\\", "\\\\").replace("\"", "\\\"");
			objeto.append(objeto.length() > 1 ? "," : "").append('"').append(campo).append("\":\"").append(valor).append('"');
		}
		return objeto.append("}").toString();
	}

	private static Map<String, String> leerFormulario(HttpExchange intercambio) throws IOException {
		Map<String, String> datos = new HashMap<>();
		String cuerpo = new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String par : cuerpo.split("&")) {
			String[] partes = par.split("=", 2);
			if (partes.length == 2) {
				datos.put(URLDecoder.decode(partes[0], StandardCharsets.UTF_8), URLDecoder.decode(partes[1], StandardCharsets.UTF_8));
			}
		}
		return datos;
	}

	private static void responder(HttpExchange intercambio, String cuerpo) throws IOException {
		byte[] bytes = cuerpo.getBytes(StandardCharsets.UTF_8);
		intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		intercambio.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream salida = intercambio.getResponseBody()) {
			salida.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		AuthServer servidor = new AuthServer(Integer.parseInt(args[0]));
		System.out.println("AuthServer en 127.0.0.1:" + servidor.puerto());
	}
}
