// Stand-in for Minecraft's BlockBehaviour: whether a block stops what moves into it.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    final boolean hasCollision;

    protected BlockBehaviour(Properties properties) {
        this.hasCollision = properties.hasCollision;
    }

    public static class Properties {
        private boolean hasCollision = true;

        public static Properties of() {
            return new Properties();
        }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties properties = of();
            properties.hasCollision = block.hasCollision;
            return properties;
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }
    }
}
