// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the image loader an album is created with. The library's own album grid
// draws thumbnails through it; this stand-in hands picking to the system picker, which draws its own, so nothing is asked of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
