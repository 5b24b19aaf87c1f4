/*
 * Data holder for one user card: a drawable resource id for the photo plus identification, user
 * name and email strings, which the adapter reads through the getters.
 */
package com.dormetro;

public class listadotarjeta {
    private String vsIdentificacion;
    private String vsUsuario;
    private String vsCorreo;
    /**
     * Holds a resource id, not an image; the no-argument constructor leaves this 0 and the three
     * strings null.
     */
    private int imgFoto;

    public listadotarjeta()
    {

    }
    public listadotarjeta(int imgFoto,String vIdentificacion,String vUsuario,String vCorreo)
    {
        this.imgFoto = imgFoto;
        this.vsIdentificacion = vIdentificacion;
        this.vsUsuario = vUsuario;
        this.vsCorreo = vCorreo;

    }


    public String getvIdentificacion() {
        return vsIdentificacion;
    }

    public void setvIdentificacion(String vIdentificacion) {
        this.vsIdentificacion = vIdentificacion;
    }

    public String getvUsuario() {
        return vsUsuario;
    }

    public void setvUsuario(String vUsuario) {
        this.vsUsuario = vUsuario;
    }

    public String getvCorreo() {
        return vsCorreo;
    }

    public void setvCorreo(String vCorreo) {
        this.vsCorreo = vCorreo;
    }

    public int getimgFoto() {
        return imgFoto;
    }

    /**
     * Writes the same imgFoto field that getimgFoto reads, despite the different name.
     */
    public void setImgUsuario(int imgFoto) {
        this.imgFoto = imgFoto;
    }
}
