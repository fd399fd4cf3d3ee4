package com.pelmelio.ssca.module.backend;

/**
 * Marker interface with no members; its nested Builder declares nothing either.
 */
public interface ShellBackendComponent {
  interface Builder {
  }
}
