/*
 * A Volley StringRequest that POSTs a user name and password to a fixed login address and hands
 * the text reply to the given listener. getParams returns the map built in the constructor.
 */
package com.dormetro;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class loginRequest extends StringRequest
{
    private static final String ruta="http://auth-server.example/app/login.php";
    private Map<String, String> parametros;
    public loginRequest(String dUsuario, String dClave, Response.Listener<String> vListener)
    {
        super (Request.Method.POST,ruta,vListener,null);
        parametros=new HashMap<>();
        // The ""+ concatenation turns a null argument into the text "null" instead of storing
        // null.
        parametros.put("usuario",""+dUsuario);
        parametros.put("clave",""+dClave);
    }

    @Override
    protected Map<String, String> getParams()
    {
        return parametros;
    }
}
