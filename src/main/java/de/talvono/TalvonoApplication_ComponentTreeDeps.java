/*
 * Declares no members and holds no state.
 */
package de.talvono;

public final class TalvonoApplication_ComponentTreeDeps {

}
