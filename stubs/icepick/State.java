// Stand-in for Icepick's icepick.State (frankiesardo/icepick): local replacement, because no registry here serves
// Icepick. Marks a field that the generated <Class>$$Icepick helper saves and restores.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
