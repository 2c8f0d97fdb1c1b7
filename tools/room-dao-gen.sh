#!/bin/sh
# Writes the Room *Dao_Impl of the DAOs named in tools/room-dao-gen/DaoGenDatabase.java (the DAOs the
# first commit has no _Impl for) with room-compiler 2.3.0, into target/room-dao-gen/src; the checked-in
# copies in src/main/java/com/rentetor/rentetor/database/dao/ came from this. Run after `mvn -o -q compile`.
# The database sources are compiled once more with -java-parameters (Room reads parameter names) and
# 1.4 metadata (room-compiler 2.3.0 reads no newer), then javac runs the processor on the compiled classes.
set -e
cd "$(dirname "$0")/.."
OUT=target/room-dao-gen
rm -rf $OUT && mkdir -p $OUT/classes $OUT/src $OUT/ignored
mvn -q -f tools/room-dao-gen/pom.xml -P processor dependency:build-classpath -Dmdep.outputFile="$PWD/$OUT/processor.cp"
mvn -q -f tools/room-dao-gen/pom.xml -P kotlinc dependency:build-classpath -Dmdep.outputFile="$PWD/$OUT/kotlinc.cp"
mvn -q dependency:build-classpath -Dmdep.outputFile="$PWD/$OUT/app.cp"
DB=src/main/java/com/rentetor/rentetor/database
java -cp "$(cat $OUT/kotlinc.cp)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -Xskip-metadata-version-check -language-version 1.9 -jvm-target 11 -java-parameters -Xmetadata-version=1.4.3 \
  -cp "target/classes:$(cat $OUT/app.cp)" -d $OUT/classes $DB/dao/*Dao.kt $DB/model/*.kt $DB/mapper/*.kt
javac -proc:only -processorpath "$(cat $OUT/processor.cp)" -cp "$OUT/classes:target/classes:$(cat $OUT/app.cp)" \
  -s $OUT/src -d $OUT/ignored tools/room-dao-gen/DaoGenDatabase.java
ls $OUT/src/com/rentetor/rentetor/database/dao/
