package com.dormetro;

public class listadotarjeta {
    private String vsIdentidicacion;
    private String vsUsuario;
    private String vsCorreo;
    private int imgFoto;

    public listadotarjeta()
    {

    }
    public listadotarjeta(int imgFoto,String vIdentidicacion,String vUsuario,String vCorreo)
    {
        this.imgFoto = imgFoto;
        this.vsIdentidicacion = vIdentidicacion;
        this.vsUsuario = vUsuario;
        this.vsCorreo = vCorreo;

    }


    public String getvIdentidicacion() {
        return vsIdentidicacion;
    }

    public void setvIdentidicacion(String vIdentidicacion) {
        this.vsIdentidicacion = vIdentidicacion;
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

    public void setImgUsuario(int imgFoto) {
        this.imgFoto = imgFoto;
    }
}
