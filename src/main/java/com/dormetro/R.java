package com.dormetro;

public final class R {
    private R() {}
    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int card = 2131034157;
        public static int colorAccent = 2131034162;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;
        public static int red = 2131034874;
        public static int sislogo_background = 2131034881;
        public static int white = 2131034890;

        private color() {}
    }

    public static final class drawable {
        public static int baseline_menu_24 = 2131165305;
        public static int salir = 2131165408;
        public static int sis = 2131165409;

        private drawable() {}
    }

    public static final class id {
        public static int btnActualizar = 2131230818;
        public static int btnBuscar = 2131230819;
        public static int btnEliminar = 2131230820;
        public static int btnGuardar = 2131230821;
        public static int btnListar = 2131230822;
        public static int btnLogin = 2131230823;
        public static int btnRegister = 2131230824;
        public static int btnSalir = 2131230825;
        public static int claveUsuario = 2131230843;
        public static int correoUsuario = 2131230859;
        public static int idUsuario = 2131230944;
        public static int imageViewCard = 2131230949;
        public static int infoClave = 2131230954;
        public static int infoCorreo = 2131230955;
        public static int infoIDusuario = 2131230956;
        public static int infoUsuario = 2131230957;
        public static int ivImagen = 2131230962;
        public static int ivLogo = 2131230963;
        public static int login = 2131230976;
        public static int observatorio = 2131231055;
        public static int opacercade = 2131231059;
        public static int principal = 2131231092;
        public static int progressBar = 2131231093;
        public static int rvListaUsuarios = 2131231107;
        public static int salir = 2131231108;
        public static int tvDatoCorreo = 2131231216;
        public static int tvDatoId = 2131231217;
        public static int tvDatoUsuario = 2131231218;
        public static int tvMensaje = 2131231219;
        public static int tvNombre = 2131231220;
        public static int txtPassword = 2131231221;
        public static int txtUser = 2131231222;
        public static int usuarios = 2131231228;

        private id() {}
    }

    public static final class layout {
        public static int card = 2131427356;
        public static int login = 2131427373;
        public static int observatorio = 2131427431;
        public static int principal = 2131427432;
        public static int registro = 2131427433;
        public static int usuarios = 2131427438;

        private layout() {}
    }

    public static final class menu {
        public static int opciones = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static int icon_correo = 2131623936;
        public static int icon_email = 2131623937;
        public static int icon_foto = 2131623938;
        public static int icon_id = 2131623939;
        public static int icon_lock = 2131623940;
        public static int icon_user = 2131623941;
        public static int lsis = 2131623942;
        public static int sislogo = 2131623943;
        public static int sislogo_foreground = 2131623944;
        public static int sislogo_round = 2131623945;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int menu_acerca_de = 2131755101;
        public static int salir = 2131755169;
        public static int sis = 2131755176;

        private string() {}
    }

    public static final class style {
        public static int Theme_SisDark = 2131821169;
        public static int Theme_SisLight = 2131821170;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951618;

        private xml() {}
    }
}
