#!/usr/bin/env bash
# Links the resources under R.java's ids, then runs the test.
set -e
command -v aapt2 >/dev/null || { apt-get update && apt-get install -y aapt; }
mvn -q dependency:resolve
m=~/.m2/repository
mkdir -p target/test-classes
awk '/class/ {t = $5} /int/ {printf "com.pritavo.books10511:%s/%s = 0x%x\n", t, $4, $6}' src/main/java/com/pritavo/books10511/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/res.apk -I $m/org/robolectric/android-all/14-*/android-all-14-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
(cd target/test-classes && unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | jar x)
mvn test
