#!/usr/bin/env bash
# Desempaca las AAR que copia Maven (target/aar), pone sus clases en target/classes
# y compila los recursos con aapt: target/resources.ap_ y los R.java de las librerías.
set -e
cd "$(dirname "$0")/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf aar-res generated-sources/r lstar && mkdir -p aar-res generated-sources/r classes lstar/res/values
RES=()
PAQUETES=()
for aar in aar/*.aar; do
	dir=aar-res/$(basename "$aar" .aar)
	unzip -q -o "$aar" -d "$dir"
	if [ -f "$dir/classes.jar" ]; then
		unzip -q -o "$dir/classes.jar" -d classes
	fi
	if [ -d "$dir/res" ]; then
		# aapt1 no conoce la forma corta <id name="x"/> de aapt2
		find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
		RES+=(-S "$dir/res")
	fi
	paquete=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
	if [ -s "$dir/R.txt" ] && [ "$paquete" != androidx.fragment ]; then
		PAQUETES+=("$paquete")
	fi
done
# android:lStar (API 31) falta en framework-res: un paquete "android" con ese único atributo
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > lstar/AndroidManifest.xml
cat > lstar/res/values/lstar.xml <<'XML'
<resources>
	<attr name="lStar" format="float"/>
	<public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M lstar/AndroidManifest.xml -S lstar/res -F lstar/lstar.apk
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${RES[@]}" \
	-I "$FRAMEWORK" -I lstar/lstar.apk -F resources.ap_ -J generated-sources/r \
	--extra-packages "$(IFS=:; echo "${PAQUETES[*]}")"
# el R de la app es el que está en src/main/java
rm generated-sources/r/com/dormetro/R.java
