#!/bin/bash
# usage: kotlinc.sh ROOT OUTDIR SRC...   (compiles like the pom's kotlin step, against ROOT/target/classes;
# build/relist.py calls it)
R=~/.m2/repository
KCP=$R/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar:$R/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$R/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar:$R/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$R/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$R/org/jetbrains/annotations/13.0/annotations-13.0.jar
root=$1; out=$2; shift 2
java -Xmx5g -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -no-stdlib -no-reflect \
  -Xplugin=$R/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar \
  -Xnullability-annotations=@android.annotation:warn -opt-in=org.koin.core.annotation.KoinInternalApi \
  -cp $root/target/classes:$(cat $root/target/compile-classpath.txt) -d $out "$@"
