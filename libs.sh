#!/usr/bin/env bash
# Unpacks libs.txt's libraries (group, version, AARs or .jar) into lib/androidx.jar, with R and lib/res.apk.
set -eu
cd "$(dirname "$0")"
rm -rf lib && mkdir -p lib/classes lib/gen lib/aar
res=() pkgs=()
while read -r g v artifacts; do
  for a in $artifacts; do
    [[ $a == *.jar ]] && t=jar || t=aar
    a=${a%.jar}
    mvn -q dependency:get -Dartifact="$g:$a:$v:$t" -Dtransitive=false < /dev/null
    f=~/.m2/repository/${g//.//}/$a/$v/$a-$v.$t
    if [ $t = jar ]; then unzip -qo "$f" -d lib/classes; continue; fi
    d=lib/aar/$g.$a
    unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -d lib/classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -c10-)")
  done
done < libs.txt
sed -i -E 's/<id name=("[^"]*")/<item type="id" name=\1/; /android:lStar/d' lib/aar/*/res/values*/*.xml
aapt package -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -J lib/gen -F lib/res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk
javac -d lib/classes $(find lib/gen -name '*.java')
jar cf lib/androidx.jar -C lib/classes .
