package cn.belnolix.hublink.manager.util2;

/**
 * Empty class with no members.
 */
public class Placeholder {
}
