// Stand-in for Icepick's icepick.Bundler (frankiesardo/icepick): local replacement, because no registry here serves
// Icepick. The generated helpers only name it as the type of their (empty) custom bundler maps.
package icepick;

public interface Bundler<T> {
}
