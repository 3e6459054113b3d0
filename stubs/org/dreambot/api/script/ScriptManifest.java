// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.script;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScriptManifest {
    String name();

    String description();

    String author();

    double version();

    Category category();

    String image();
}
