#!/bin/sh
# Builds the app and runs its test.
set -e
npm ci
mvn -q dependency:copy-dependencies
D=target/dependency C=node_modules/@capacitor/android/capacitor/src/main P=
for a in $D/*.aar; do
  x=${a%.aar}
  unzip -qo $a -d $x
  unzip -qo $x/classes.jar -d target/classes
  [ ! -d $x/res ] || aapt2 compile --dir $x/res -o $x.zip
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $D/capacitor.zip
aapt2 compile --dir src/main/res -o target/app.zip
awk '/class/{t=$5}/int/{n=$4;if(t=="style")gsub("_",".",n);printf "ai.dravitor.app:%s/%s = 0x%x\n",t,n,$6}' src/main/java/ai/dravitor/app/R.java >target/ids
aapt2 link -I $D/android-all-*.jar --manifest src/main/AndroidManifest.xml $(printf ' -R %s' $D/*.zip) -R target/app.zip --auto-add-overlay --stable-ids target/ids -A src/main/assets -A $C/assets --java target/r --custom-package com.getcapacitor.android --extra-packages ${P#:} -o target/app.apk
javac -d target/classes -cp "target/classes:$D/*" $(find $C/java target/r -name '*.java')
mvn -q test
