package com.fenlanix.framework.core.shell;

import com.fenlanix.framework.core.container.DecoredContainer;

/**
 * Controller for the shell's layout, such as messages, errors and the loading state.
 */
public interface ShellController extends DecoredContainer.LayoutController {
    /**
     * Returns the layout to its content state for a newly shown screen.
     */
    void reset();
}
