// Stand-in for Citizens (stubs/): the base of an NPC trait (made by NPC.getOrAddTrait through its no-arg constructor).
package net.citizensnpcs.api.trait;

public abstract class Trait {
}
