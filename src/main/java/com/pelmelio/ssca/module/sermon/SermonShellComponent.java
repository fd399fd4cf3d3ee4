package com.pelmelio.ssca.module.sermon;

/**
 * Neither this interface nor its Builder declares any members.
 */
public interface SermonShellComponent {

  interface Builder {

  }
}
